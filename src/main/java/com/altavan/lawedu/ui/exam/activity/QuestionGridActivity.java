/*
 * Shows a five-column grid of question numbers from 1 to N, where N is the size of the question
 * list held statically by ExamActivity (type 1) or ViewTestPagerActivity (type 2). openActivity
 * passes the highlighted index and the type as intent extras, and initView reads them back to
 * build the labels and configure the adapter. Tapping a number sends that zero-based position
 * through LocalBroadcastManager with an action string chosen by the type, then closes the grid so
 * the listening pager can jump to that question.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.ui.exam.adapter.QuestionGridAdpater;
import com.altavan.lawedu.utils.TzUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionGridActivity extends BaseActivity {

    @BindView(R.id.rv_QuestionGridActivity)
    RecyclerView rv;
    /**
     * Used only by the click handler to send the page-jump broadcast to the screen that opened
     * this grid.
     */
    private LocalBroadcastManager bm;
    private QuestionGridAdpater adpater;
    /**
     * Holds the labels "1" to "N", so the cell at adapter position p shows p+1.
     */
    private List<String> stringList;
    /**
     * selectIndex is the cell the adapter highlights; selectType is 1 or 2 and picks both the
     * source list and the broadcast action.
     */
    private int selectIndex, selectType;

    /**
     * Both values travel as the extras SELECT_INDEX and SELECT_TYPE, and initView reads them back
     * with 0 as the default.
     */
    public static void openActivity(Activity context, int index, int type){
        Intent intent = new Intent(context, QuestionGridActivity.class);
        intent.putExtra("SELECT_INDEX",index);
        intent.putExtra("SELECT_TYPE",type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_question_grid);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        bm = LocalBroadcastManager.getInstance(getBaseActivity());
        Intent intent = getIntent();
        selectIndex = intent.getIntExtra("SELECT_INDEX",0);
        selectType = intent.getIntExtra("SELECT_TYPE",0);
        stringList = new ArrayList<>();
        // For example, 30 exam questions give the labels "1" to "30". Any other type, including
        // the default 0 when the extra is missing, leaves the grid empty.
        if(selectType==1){
            for (int i = 1; i <= ExamActivity.examQuestionList.size(); i++) {
                stringList.add(""+i);
            }
        }else if(selectType==2){
            for (int i = 1; i <= ViewTestPagerActivity.questionList.size(); i++) {
                stringList.add(""+i);
            }
        }
        adpater = new QuestionGridAdpater(selectType);
        rv.setLayoutManager(new GridLayoutManager(getBaseContext(),5));
        rv.setAdapter(adpater);
        adpater.setSelect(selectIndex);
        adpater.setNewData(stringList);
        adpater.setOnItemChildClickListener(new QuestionGridAdapterItemClick());
    }

    private class QuestionGridAdapterItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent();
            // Only taps on the number view send a broadcast, but finish below runs for a tap on
            // any child view.
            if(view.getId()==R.id.tv_QuestionGridItem){
                if(selectType==1){
                    // position is zero-based, so tapping the label "5" sends 4.
                    intent.putExtra("PAGER_INDEX",position);
                    intent.setAction("com.law.exam.topager");
                    intent.setClass(getBaseActivity(),ExamActivity.class);
                    bm.sendBroadcast(intent);
                }else if(selectType==2){
                    intent.putExtra("PAGER_INDEX",position);
                    // The receiving screen must be registered for exactly this action string, or
                    // the jump is silently lost.
                    intent.setAction("com.law.topager");
                    intent.setClass(getBaseActivity(),ViewTestPagerActivity.class);
                    bm.sendBroadcast(intent);
                }
            }
            finish();
        }
    }
}
