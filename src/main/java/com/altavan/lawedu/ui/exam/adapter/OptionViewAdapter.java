/*
 * Renders a question's answer options as RecyclerView rows and colors each row to mark correct
 * options and a wrongly chosen one. onBindViewHolder cleans the option's HTML for display, then
 * picks a background and text color. When lookType is 5, every option that contains one of the
 * parts of realAnswers is highlighted. Otherwise the user's answer for the current id is taken
 * from the stored answer string; when that answer does not contain realAnswers, the option
 * containing it gets the error style. setUserSelect and setQuestionId supply those inputs and
 * redraw every row, and the ViewHolder setters only touch BaseTextView views.
 */
package com.altavan.lawedu.ui.exam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;

import java.util.List;

/**
 * @类 名：选项列表
 */
public class OptionViewAdapter extends RecyclerView.Adapter<OptionViewAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;

    /**
     * Raw option strings, one per row, which may hold HTML entities; a null list gives zero rows
     * rather than an error.
     */
    private List<String>  answersList;
    /**
     * Display mode; only the value 5 is tested, and it makes binding ignore the user's answer
     * entirely.
     */
    private int           lookType;
    /**
     * Correct answer string; TzUtils.toList splits it into parts searched for in each option, and
     * the whole string is also searched for in the user's answer.
     */
    private String        realAnswers;
    private Context       context;
    /**
     * Combined answer string from setUserSelect; the entry for the current id is pulled out of it
     * during each bind.
     */
    private String        userAnswer;
    /**
     * Question id, passed as text to TzUtils.getUserAnswerId; it is 0 until setQuestionId runs.
     */
    private int           id;

    public OptionViewAdapter(Context c, List<String> answersList, int lookType, String realAnswers) {
        this.context = c;
        this.answersList = answersList;
        this.lookType = lookType;
        this.realAnswers = realAnswers;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout width and height attributes are not
        // applied against the RecyclerView.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_option_view, null, false));
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Option text is HTML. Escaped and literal spaces and line breaks are stripped both before
        // and after Html.fromHtml, so "A.&amp;nbsp;yes" ends up as "A. yes".
        String str = Html.fromHtml(
                answersList.get(position).replaceAll("&nbsp;", " ").replaceAll("&amp;nbsp;", " ")
                        .replaceAll("&lt;br&gt;", "")).toString().replaceAll("<br>", "")
                .replaceAll("&nbsp;", "");
        // setText returns early on an empty string, so an option that cleans to nothing keeps the
        // text a recycled holder showed before.
        holder.setText(R.id.tv_option_OptionViewItem, str);

        // Default unselected style; the branches below only overwrite it, so an option matching
        // nothing keeps these values.
        int bg = R.drawable.bg_options_unselector;
        int textColor = R.color.black_262626;
        if (lookType == 5) {
            //lookType 为 5 时直接显示正确答案
            List<String> rightAnswersList = TzUtils.toList(realAnswers);
            String a = answersList.get(position);
            for (int j = 0; j < rightAnswersList.size(); j++) {
                // Plain substring test on the uncleaned option, e.g. a part "A" matches the option
                // "A. yes" and selects the highlighted style.
                if (a.contains(rightAnswersList.get(j))) {
                    bg = R.drawable.bg_options_selector;
                    textColor = R.color.white;
                }
            }
        } else {
            // This local shadows the field and holds only this question's answer.
            String userAnswer = TzUtils.getUserAnswerId(this.userAnswer, id + "");

            List<String> rightAnswersList = TzUtils.toList(realAnswers);
            String a = answersList.get(position);

            // With no recorded answer, correct options are shown exactly as in mode 5.
            if (TzUtils.isNull(userAnswer)) {
                for (int j = 0; j < rightAnswersList.size(); j++) {
                    if (a.contains(rightAnswersList.get(j))) {
                        bg = R.drawable.bg_options_selector;
                        textColor = R.color.white;
                    }
                }
            } else {
                // The whole realAnswers string must occur in the user's answer, e.g. "AB" is found
                // in "ABC", which counts as a match.
                if (userAnswer.contains(realAnswers)) {
                    //选中的答案和正确答案一致
                    for (int j = 0; j < rightAnswersList.size(); j++) {
                        if (a.contains(rightAnswersList.get(j))) {
                            bg = R.drawable.bg_options_selector;
                            textColor = R.color.white;
                        }
                    }
                } else {
                    //选中的答案和正确答案不一致
                    for (int j = 0; j < rightAnswersList.size(); j++) {
                        // Correct options are highlighted first, so the error style set in the
                        // next loop wins for an option that matches both.
                        if (a.contains(rightAnswersList.get(j))) {
                            bg = R.drawable.bg_options_selector;
                            textColor = R.color.white;
                        }
                    }

                    for (int j = 0; j < rightAnswersList.size(); j++) {
                        // The test does not use j, so it gives the same result on every pass; the
                        // error style is applied only when rightAnswersList has at least one
                        // entry.
                        if (a.contains(userAnswer)) {
                            bg = R.drawable.bg_options_err_selector;
                            textColor = R.color.white;
                        }
                    }
                }
            }
        }

        Drawable drawable = context.getResources().getDrawable(bg);
        holder.setBackground(R.id.tv_option_OptionViewItem, drawable);

        // textColor holds a color resource id, which setTextColor turns into a color value.
        holder.setTextColor(R.id.tv_option_OptionViewItem, textColor);
    }

    @Override public int getItemCount() {
        return answersList == null ? 0 : answersList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressLint("NewApi")
        public void setBackground(int viewId, Drawable img) {
            // A missing view, or one that is not a BaseTextView, is ignored without any error.
            View view = itemView.findViewById(viewId);
            if (view == null) {
                return;
            }
            if (view instanceof BaseTextView) {
                view.setBackground(img);
            }
        }

        public void setTextColor(int viewId, int color) {
            View view = itemView.findViewById(viewId);
            if (view == null) {
                return;
            }
            if (view instanceof BaseTextView) {
                ((BaseTextView) view).setTextColor(
                        context.getResources().getColor(color));
            }
        }

        public void setText(int viewId, String content) {
            View view = itemView.findViewById(viewId);
            if (view == null || TextUtils.isEmpty(content)) {
                return;
            }
            if (view instanceof BaseTextView) {
                ((BaseTextView) view).setText(content);
            }
        }
    }

    //答案
    public void setUserSelect(String userAnswer) {
        this.userAnswer = userAnswer;
        // Rebinds every row so the colors reflect the new answer.
        notifyDataSetChanged();
    }

    public void setQuestionId(int id) {
        this.id = id;
        // Changing the id changes which stored answer is compared, so all rows are redrawn.
        notifyDataSetChanged();
    }
}
