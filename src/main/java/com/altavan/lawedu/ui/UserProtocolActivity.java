/*
 * Shows the user agreement: a fixed HTML string is rendered into a text view through the RichText
 * library, and the RichText state tied to this activity is cleared when the activity is destroyed.
 * Two openActivity overloads start it, one from any Context and one from an Activity.
 */
package com.altavan.lawedu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TitleLayout;
import com.zzhoujay.richtext.RichText;

/**
 * 用户协议（与隐私协议同一布局）
 */
public class UserProtocolActivity extends BaseActivity {

    @BindView(R.id.tl_ProtocolActivity)
    TitleLayout tlProtocolActivity;
    @BindView(R.id.tv_ProtocolActivity)
    BaseTextView tvProtocolActivity;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, UserProtocolActivity.class);
        context.startActivity(intent);
    }

    /**
     * Does the same as the Context overload; callers holding an Activity resolve to this one.
     */
    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, UserProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_protocol);
        // Binding has to follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        tlProtocolActivity.setTitleText("用户协议");
        // The agreement text is HTML with headings in strong tags; any change to the wording goes
        // here, since nothing loads it from resources or the network.
        String string = "<p style=\"text-align: center;\"><strong>法治培训信息网用户协议</strong></p>" +
                "<p>欢迎使用法治培训信息网（以下简称“本平台”）。本平台由示例机构（以下简称“我们”）提供，面向行政执法人员开展法治培训课程学习和在线考试。请您在注册、登录和使用本平台前仔细阅读本协议，您登录或使用本平台，即表示您已阅读并同意本协议。</p>" +
                "<p><strong>一、账号</strong></p>" +
                "<p>1、您应使用本人真实的身份信息、单位信息和手机号码注册或完善资料，信息有变化时请及时在“我的”中修改。</p>" +
                "<p>2、账号和密码仅限本人使用，请妥善保管，不得转借他人。因您保管不善造成的损失由您自行承担；发现账号被他人使用时，请及时修改密码并与我们联系。</p>" +
                "<p>3、同一账号在多个单位或部门担任角色的，登录时请选择本次使用的角色。</p>" +
                "<p><strong>二、学习与考试</strong></p>" +
                "<p>1、您应本人完成课程学习和考试，不得由他人代学、代考，不得使用任何工具干扰学习时长和考试结果的记录。</p>" +
                "<p>2、学习时长、考试成绩和培训结果以本平台记录为准，并将按规定提供给您所在的司法部门和单位用于培训统计与考核。</p>" +
                "<p>3、考试开启防作弊时，考试期间离开考试页面将被记录，请您遵守考试纪律。</p>" +
                "<p><strong>三、购买与支付</strong></p>" +
                "<p>1、部分课程、套餐和题库需购买后使用，价格以订单显示为准。请在订单页确认后再支付。</p>" +
                "<p>2、未支付的订单可以在“购买记录”中取消；已支付的订单如需退款，请与我们联系。</p>" +
                "<p><strong>四、使用规范</strong></p>" +
                "<p>1、本平台的课程视频、试题、证书等内容仅供您本人学习使用，未经许可不得复制、传播或用于商业用途。</p>" +
                "<p>2、您不得利用本平台发布违法信息，不得干扰本平台的正常运行。违反本协议的，我们有权暂停或终止您的账号。</p>" +
                "<p><strong>五、个人信息</strong></p>" +
                "<p>我们按照《隐私协议》收集、使用和保护您的个人信息，请一并阅读。</p>" +
                "<p><strong>六、协议的变更</strong></p>" +
                "<p>我们可能根据法律法规和平台服务的变化修改本协议，修改后的协议将在本平台公布。您继续使用本平台的，视为同意修改后的协议。</p>" +
                "<p><strong>七、联系我们</strong></p>" +
                "<p>如对本协议有任何疑问，请通过客服邮箱service@support.example与我们联系。</p>" +
                "<p><br></p>";
        // Binding to the activity ties the rendering to it, so onDestroy can release it by the
        // same key.
        RichText.from(string).bind(getBaseActivity()).into(tvProtocolActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds for this activity, pairing with the bind in onCreate.
        RichText.clear(getBaseActivity());
    }
}
