/*
 * Shows one screen that renders a fixed HTML privacy-policy text into a text view under a title
 * bar. Callers open it through either openActivity overload, and both send an explicit Intent with
 * no extras. onCreate styles the status bar, inflates the layout and then calls initView. initView
 * binds the views with ButterKnife, sets the title and hands the HTML to RichText, which is
 * registered under this activity. onDestroy clears what RichText holds for that same activity key,
 * so binding and clearing must always use the same getBaseActivity() object.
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
 * Keeps no state of its own beyond the two bound views, because the whole text is a compile-time
 * constant rebuilt on every onCreate. Rotation or recreation simply parses and renders the HTML
 * again rather than restoring anything from savedInstanceState.
 */
public class ProtocolActivity extends BaseActivity {


    /**
     * Injected by ButterKnife.bind in initView and null before that call, so nothing may touch it
     * earlier in onCreate. ButterKnife's generated binder assigns these fields directly, which is
     * why they carry package visibility instead of private. This is the header whose title text is
     * set in initView.
     */
    @BindView(R.id.tl_ProtocolActivity)
    TitleLayout tlProtocolActivity;
    /**
     * Target of the RichText rendering, and also filled in by ButterKnife.bind. The id must exist
     * in activity_protocol, or binding this required view fails at runtime.
     */
    @BindView(R.id.tv_ProtocolActivity)
    BaseTextView tvProtocolActivity;

    /**
     * Launch entry for any Context, for example an application or service context. It adds no
     * intent flags, so the task the new screen lands in depends on the caller.
     */
    public static void openActivity(Context context) {
        // The explicit component Intent carries no extras because the screen reads nothing from
        // its launching intent. All content comes from the constant built in initView.
        Intent intent = new Intent(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    /**
     * Java picks this overload at compile time whenever the argument's static type is Activity,
     * and the Context overload otherwise. Both bodies are identical, so the choice does not change
     * behaviour.
     */
    public static void openActivity(Activity context) {
        // Starting from an Activity keeps the new screen in the caller's task, on top of the
        // caller.
        Intent intent = new Intent(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs BaseActivity's setup first, so everything below can rely on whatever the base class
        // prepares before content is set.
        super.onCreate(savedInstanceState);
        // The status-bar styling from TzUtils is applied before the layout is inflated. What it
        // changes is defined in TzUtils, not here.
        TzUtils.setBlueTextBar(this);
        // Must precede initView, because ButterKnife.bind looks the ids up in the view hierarchy
        // this call inflates. With the order swapped, the required views would not be found and
        // binding would throw.
        setContentView(R.layout.activity_protocol);
        // All view work, including rendering the text, happens synchronously during onCreate, so
        // the text is set before the screen is first shown.
        initView();
    }

    private void initView() {
        // Assigns both @BindView fields from the inflated layout. The returned Unbinder is not
        // kept, so nothing is unbound explicitly when the activity is destroyed.
        ButterKnife.bind(this);
        // The title is a literal in code rather than a string resource, so it does not change with
        // the device locale.
        tlProtocolActivity.setTitleText("隐私协议");
        // The policy text is one HTML document. Each paragraph is a p element with inline
        // text-align or text-indent styles, plus runs of &nbsp; that give visible first-line
        // indentation independent of how much inline CSS the renderer honours. Because every piece
        // is a string literal joined with +, the compiler folds them into a single constant, so
        // there is no runtime concatenation cost. When editing, keep the inner quotes escaped as
        // \" and every tag balanced, or the rendered layout will break.
        String string = "<p style=\"text-align: center;\"><strong>法治培训信息网（www.training-portal.example）隐私权政策</strong></p>" +
                "<p style=\"text-indent: 31.95pt;\">&nbsp;</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;法制培训信息网（www.training-portal.example）是由示例机构（以下简称“我们”）精心打造的在线普法平台。我们深知个人信息对您的重要性，我们将按法律法规和业界成熟的安全标准，采取相应的安全保护措施，尽力保护您的个人信息安全可靠。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;基于您的信任，我们恪守以下原则：权责一致原则、目的明确原则、选择同意原则、最少够用原则、确保安全原则、主体参与原则、公开透明原则等保护您的个人信息，特制定本《隐私权政策》（简称“本政策”），并提醒您本政策适用于法制培训信息网（www.training-portal.example）的PC端和APP端相关服务。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>本政策主要包括：</strong></p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>我们将如何收集和使用您的个人信息；</strong></p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>我们将如何使用Cookie和同类技术；</strong></p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>我们将如何共享、转让、公开披露您的个人信息。</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;请在使用我们的产品（或服务）前，您务必仔细阅读并了解本政策，若你使用法制培训信息网（www.training-portal.example）产品或服务，即视为您认同我们在本政策中所述内容。特别指出的是，本政策不适用于其他第三方向您提供的服务及您向商第三方服务商提供的个人信息，也不适用于其他已另行独立设置法律声明及隐私权政策的产品或服务。</p>" +
                "<p style=\"text-indent: 25.65pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;一、<strong>我们如何收集和使用您的个人信息</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;个人信息是指以电子或者其他方式记录的能够单独或者与其他信息结合识别特定自然人身份或者反映特定自然人活动情况的各种信息。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;我们仅出于本政策所述、实现产品服务为目的，收集和使用您的个人信息：</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;（一）<strong>我们收集的信息</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1、您使用产品主动提供的信息</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;为使用产品或服务，您申请注册账户时需提供以下信息：创建的用户名、密码、手机号、微信账号登录授权信息等平台显示的必要注册填写内容。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;为参加行政执法培训中司法体系或单位部门体系的课程学习和考试而需要您在注册时提交确认的姓名、性别、单位、职务、执法证号、区域归属等平台显示的必要注册填写内容。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;在注册过程中，必要注册填写内容，是利用平台进行学习和考试的基础信息，填写不全，将影响平台使用。如您提供额外的其他非必要提醒信息，将有助于我们给您提供更好的服务和体验。但如您不提供这些信息，将不会影响使用本服务的基本功能。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2、您通过参加我们举办活动时所提交的信息</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;3、平台展示、发送促销营销信息。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;您提供的上述信息，将在您使用本服务期间持续授权我们使用。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;平台在个人中心提倡注销账号功能。若您注销账号，我们将停止使用并删除上述信息。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;（二）<strong>我们如何使用您的信息</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1、为您提供服务、满足您的需求。比如，人员的分区域、分级别管理，单位的分级别、分部门管理，学习课程和在线考试的分级别、分区域订制，在线学习培训课时和在线考试结果的分区域、分部门、分单位的统计分析等。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2、产品开发和服务优化。比如，系统版本的迭代升级，系统故障问题，个人使用疑问需记录、分析信息，用于优化和提升我们为您提供的产品或服务。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;3、安全保障、软件管理。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;4、开展内部数据分析和研究，改善我们的产品或服务</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;我们收集数据是根据您与我们的互动和您所做出的选择，包括您的隐私设置以及您使用的产品和功能。我们收集的数据可能包括SDK/API/JS代码版本、浏览器、IP地址、平台、时间戳、应用标识符、应用程序版本、应用分发渠道等。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;5、邀请您参加我们活动、服务的调查。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;如我们要将您的信息用于本政策未载明的其它用途或基于特定目的收集而来的信息用于其他目的时，我们会事先征求您的同意。</p>" +
                "<p style=\"text-indent: 25.65pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;二、<strong>我们如何使用Cookie和同类技术</strong></p>" +
                "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（一）Cookie</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;为确保网站正常运转，我们会在您的计算机或移动设备上存储名为Cookie的小数据文件。Cookie通常包含标识符、站点名称以及一些号码和字符。借助于Cookie，网站能够存储您的偏好或浏览痕迹等数据。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;我们不会将Cookie用于本政策所述目的之外的任何用途。您可根据自己的偏好管理或删除Cookie。您可以清除计算机上或移动产品保存的所有Cookie，大部分网络浏览器都设有阻止Cookie的功能。但如果您这么做，则需要在每一次访问我们的网站时亲自更改用户设置。</p>" +
                "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（二）网站信标和像素标签</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;除Cookie外，我们还会在网站上使用网站信标和像素标签等其他同类技术。例如，我们向您发送的电子邮件可能含有链接至我们网站内容的点击URL。如果您点击该链接，我们则会跟踪此次点击，帮助我们了解您的产品或服务偏好并改善客户服务。网站信标通常是一种嵌入到网站或电子邮件中的透明图像。借助于电子邮件中的像素标签，我们能够获知电子邮件是否被打开。如果您不希望自己的活动以这种方式被追踪，则可以随时从我们的寄信名单中退订。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（三）Do&nbsp;Not&nbsp;Track（请勿追踪）</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;很多网络浏览器均设有Do&nbsp;Not&nbsp;Track功能，该功能可向网站发布Do&nbsp;Not&nbsp;Track请求。目前，主要互联网标准组织尚未设立相关政策来规定网站应如何应对此类请求。但如果您的浏览器启用了&nbsp;Do&nbsp;Not&nbsp;Track，那么我们的所有网站都会尊重您的选择。</p>" +
                "<p style=\"text-indent: 25.65pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;三、<strong>我们如何共享、转让、公开披露您的个人信息</strong></p>" +
                "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（一）共享</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;我们不会向其他任何公司、组织和个人分享您的个人信息，但以下情况除外：</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;基于司法部门（行政执法普法管理部门，如省司法厅、各市司法局、各县司法局等）和各级部门体系单位（如交通厅、环保厅、民政厅等）、具体单位（如县交通局、县环保局、县民政局等）对本区域或本级行政执法人员的在线参学人员情况、在线课程学习情况、在线考试情况等的统计或分析需要，我们会向其共享你的信息，用于工作统计和考核。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1、我们可能会根据法律法规规定，或按政府主管部门的强制性要求，对外共享您的个人信息。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2、与我们的关联公司共享：您的个人信息可能会与我们关联公司共享。我们只会共享必要的个人信息，且受本隐私政策中所声明目的的约束。关联公司如要改变个人信息的处理目的，将再次征求您的授权同意。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;3、我们会将收集的信息可能用于大数据分析，包括但不限于我们内部业务类型分析、对外部呈现我们经过加工处理的不含身份识别的信息等用于了解如何使用我们服务或让公众了解我们产品的信息。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;对我们与之共享个人信息的公司、组织和个人，我们会与其签署严格的保密协定，要求他们按照我们的说明、本政策以及其他任何相关的保密和安全措施来处理个人信息。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（二）转让</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;我们不会将您的个人信息转让给任何公司、组织和个人，但以下情况除外：</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;在涉及合并、收购或破产清算时，如涉及到个人信息转让，我们会在要求新的持有您个人信息的公司、组织继续受此隐私政策的约束，否则我们将要求该公司、组织重新向您征求授权同意。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（三）公开披露</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;我们仅会在以下情况下，公开披露您的个人信息：</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1、获得您明确同意后；</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2、基于法律的披露：在法律、法律程序、诉讼或政府主管部门强制性要求的情况下，我们可能会公开披露您的个人信息。</p>" +
                "<p style=\"text-indent: 25.65pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>四、我们如何保护您的个人信息</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;（一）我们已使用符合业界标准的安全防护措施保护您提供的个人信息，防止数据遭到未经授权访问、公开披露、使用、修改、损坏或丢失。我们会采取一切合理可行的措施，保护您的个人信息。例如，在您的浏览器与“服务”之间交换数据（如信用卡信息）时受&nbsp;SSL&nbsp;加密保护；我们会使用加密技术确保数据的保密性；我们会使用受信赖的保护机制防止数据遭到恶意攻击；我们会部署访问控制机制，确保只有授权人员才可访问个人信息；以及我们会举办安全和隐私保护培训课程，加强员工对于保护个人信息重要性的认识。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;（二）我们会采取一切合理可行的措施，确保不收集无关的个人信息。我们只会在政策所允许的期限内保留您的个人信息，除非需要延长保留期或受到法律的允许。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;（三）互联网并非绝对安全的环境，而且电子邮件、即时通讯、及与其他我们用户的交流方式并未加密，我们强烈建议您不要通过此类方式发送个人信息。请使用复杂密码，协助我们保证您的账号安全。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;（四）互联网环境并非百分之百安全，我们将尽力确保或担保您发送给我们的任何信息的安全性。如果我们的物理、技术、或管理防护设施遭到破坏，导致信息被非授权访问、公开披露、篡改、或毁坏，导致您的合法权益受损，我们将承担相应的法律责任。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;（五）在不幸发生个人信息安全事件后，我们将按照法律法规的要求，及时向您告知：安全事件的基本情况和可能的影响、我们已采取或将要采取的处置措施、您可自主防范和降低风险的建议、对您的补救措施等。我们将及时将事件相关情况以邮件、信函、电话等方式告知您，难以逐一告知个人信息主体时，我们会采取合理、有效的方式发布公告。同时，我们还将按照监管部门要求，主动上报个人信息安全事件的处置情况。</p>" +
                "<p style=\"text-indent: 25.65pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>五、您的权利</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;按照中国相关的法律、法规、标准，以及其他国家、地区的通行做法，我们保障您对自己的个人信息行使以下权利：</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（一）访问您的个人信息</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;您在使用我们服务的过程中，有权基于使用的具体服务访问您的个人信息或按通知指引与我们联系，法律法规规定的例外情况除外。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（二）修改、更正您的个人信息</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;基于产品使用，您可在合理范围内修改头像、基本信息、单位信息、执法资格信息，但不得违反法律法规规定；当您发现我们处理的关于您的个人信息有误时，您有权要求我们做出更正。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（三）删除您的个人信息</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;在以下情形中，您可以向我们提出删除个人信息的请求：</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1、如果我们处理个人信息的行为违反法律法规；</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2、如果我们收集、使用您的个人信息，却未征得您同意；</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;3、如果我们处理个人信息的行为违反了与您的约定；</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;4、如果您不再使用我们的产品或服务，或您注销了账号；</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;5、如果我们不再为您提供产品或服务。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;若我们决定响应您的删除请求，我们还将同时通知从我们获得您的个人信息的实体，要求其及时删除，除非法律法规另有规定，或这些实体获得您的独立授权。当您从我们的服务中删除信息后，我们可能不会立即从备份系统中删除相应的信息，但会在备份更新时删除这些信息。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（四）改变您授权同意的范围</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;每个业务功能需要一些基本的个人信息才能得以完成，对于额外收集的个人信息的收集和使用，您可以随时设置给予或收回您的授权同意。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（五）约束信息系统自动决策</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;在某些业务功能中，我们可能仅依据信息系统、算法等在内的非人工自动决策机制做出决定。如果这些决定显著影响您的合法权益，您有权要求我们做出解释，我们也将在不侵害平台商业秘密或其他用户权益、社会公共利益的前提下提供申诉方法。</p>" +
                "<p style=\"text-indent: 22.45pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>（六）响应您的上述请求</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;为保障安全，您可能需要提供书面请求，或以其他方式证明您的身份。我们可能会先要求您验证自己的身份，然后再处理您的请求。我们将在三十天内做出答复，如您不满意，可通过本政策指引或平台客服指引联系我们。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;对于您合理的请求，我们原则上不收取费用，但对多次重复、超出合理限度的请求，我们将视情收取一定成本费用。对于那些无端重复、需要过多技术手段（例如，需要开发新系统或从根本上改变现行惯例）、给他人合法权益带来风险或者非常不切实际（例如，涉及备份磁带上存放的信息）的请求，我们可能会予以拒绝。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;以下情形中，按照法律法规要求，我们将无法响应您的请求：</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1、与国家安全、国防安全有关的；</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2、与公共安全、公共卫生、重大公共利益有关的；</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;3、与犯罪侦查、起诉和审判等有关的；</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;4、有充分证据表明您存在主观恶意或滥用权利的；</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;5、响应您的请求将导致您或其他个人、组织的合法权益受到严重损害的。</p>" +
                "<p style=\"text-indent: 25.65pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>六、我们如何处理未成年人的个人信息</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;我们的产品、网站和服务，主要的应用对象是各级政府部门中的行政公务人员，均为成年人，但对于未成年人增长法律知识和提升法律意识也有一定的帮助作用。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;非政府部门的行政公务人员，包括未成年人，我们不提供创建自己用户账户的服务。如果我们发现自己在未事先获得可证实的父母同意的情况下收集了未成年人的个人信息，将会设法尽快删除相关数据。</p>" +
                "<p style=\"text-indent: 25.65pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>七、本隐私权政策如何更新</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;我们可能适时会对本隐私权政策进行调整或变更，本隐私权政策的任何更新将以标注更新时间的方式公布在我们网站上，除法律法规或监管规定另有强制性规定外，经调整或变更的内容一经通知或公布后的7日后生效。如您在隐私权政策调整或变更后继续使用我们提供的任一服务或访问我们相关网站的，我们相信这代表您已充分阅读、理解并接受修改后的隐私权政策并受其约束。</p>" +
                "<p style=\"text-indent: 25.65pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>八、如何联系我们</strong></p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;如果您对本隐私政策有任何疑问、意见或建议，可以通过以下方式与我们联系，我们将尽快审核您的问题，并在验证您的用户身份后的三十天内回复。</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1、客服邮箱：service@support.example</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2、客服热线：000-0000-000&nbsp;&nbsp;0000-00000000&nbsp;（工作日8：30-18:00）</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;3、地址：示例省示例市示例区示例路1号示例大厦101室</p>" +
                "<p style=\"text-indent: 22.35pt;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;如果你对我们的回复不满意，特别是您认为我们的个人信息处理行为损害您的合法权益的，您还可以用过向被告住所地有管辖权的人民法院提起诉讼寻求解决方案。</p>" +
                "<p><br></p>";
        // RichText.from parses the HTML into styled text. bind registers this instance under the
        // activity as its key, so the later clear call can find and release it. into sets the
        // result on the bound text view. Any work the library defers still refers to that view,
        // which is why the key must be cleared on destroy.
        RichText.from(string).bind(getBaseActivity()).into(tvProtocolActivity);
    }

    @Override
    protected void onDestroy() {
        // Lets the base class finish its own teardown first. The RichText cleanup that follows
        // does not depend on the views still being attached.
        super.onDestroy();
        // Releases everything RichText registered under the same key passed to bind in initView.
        // If this call were dropped, or a different key object were used, RichText would keep
        // references tied to a destroyed activity after it is gone.
        RichText.clear(getBaseActivity());
    }
}
