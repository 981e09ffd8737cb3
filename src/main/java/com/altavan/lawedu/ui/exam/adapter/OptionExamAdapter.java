/*
 * Lists a question's answer options and tracks the learner's choice in one of two modes, chosen by
 * setIsDouble. In single mode selectPosition holds the one chosen index, or -1 for none; in multi
 * mode the isSelect map holds a flag for each index. onBindViewHolder turns each option's HTML
 * into text, styles the row from whichever mode is active, and sends taps to the IOnOptionExam set
 * through optionExamItemClick. The adapter itself only reports taps. The host decides the new
 * selection and calls setSelect or setDoubleSelect to show it.
 */
package com.altavan.lawedu.ui.exam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionExamAdapter extends RecyclerView.Adapter<OptionExamAdapter.ViewHolder> {

    private Context context;
    private List<String> answers;
    IOnOptionExam iOnOptionExam;
    private LayoutInflater layoutInflater;
    private int selectPosition = -1;
    /**
     * False styles rows from selectPosition (single choice), and true styles them from isSelect
     * (multi choice).
     */
    private boolean isDouble;
    /**
     * Multi-choice marks of this adapter's options; initShow clears them.
     */
    public Map<Integer, Boolean> isSelect;

    /**
     * answers must not be null here, because initView reads its size straight away.
     */
    public OptionExamAdapter(Context context, List<String> answers) {
        this.context = context;
        this.answers = answers;
        layoutInflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Replaces isSelect with a new map that holds false for each index from 0 to size-1, so every
     * option reads as unmarked. Multi mode reads this map by position, so it needs an entry for
     * each bound position.
     */
    private void initView() {
        isSelect = new HashMap<>();
        for (int i = 0; i < answers.size(); i++) {
            isSelect.put(i, false);
            notifyItemChanged(i);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_option_view, null, false));
    }

    @Override
    public void onBindViewHolder(OptionExamAdapter.ViewHolder viewHolder, int position) {
        // The tap listener is attached again on every bind, so it reports the position this row
        // now shows.
        viewHolder.setOnClick(R.id.ll_OptionViewItem, position);
        String answer = answers.get(position);
        answer = answer.replaceAll("&nbsp;", " ");
        answer = answer.replaceAll("&amp;nbsp;", " ");
        answer = answer.replaceAll("&lt;br&gt;","");
        String s = Html.fromHtml(answer).toString();
        s = s.replaceAll("<br>", "");
        s = s.replaceAll("&nbsp;", "");
        viewHolder.setText(R.id.tv_option_OptionViewItem, TzUtils.isContent(s));

        int bg = -1;
        int textColor = -1;
        // In multi mode each row follows its own flag, so several rows can be highlighted at once.
        // In single mode only the row equal to selectPosition is highlighted.
        if (isDouble) {
            if (isSelect.get(position)) {
                bg = R.drawable.bg_options_selector;
                textColor = R.color.white;
            } else {
                bg = R.drawable.bg_options_unselector;
                textColor = R.color.black_262626;
            }
        } else {
            if (selectPosition == position) {
                bg = R.drawable.bg_options_selector;
                textColor = R.color.white;
            } else {
                bg = R.drawable.bg_options_unselector;
                textColor = R.color.black_262626;
            }
        }
        // bg is a drawable id and textColor a color id. Both branches always set them.
        Drawable img = context.getResources().getDrawable(bg);
        viewHolder.setTextColor(R.id.tv_option_OptionViewItem, textColor);
        viewHolder.setTextBackground(R.id.tv_option_OptionViewItem, img);
    }

    public void setSelect(int position) {
        // All rows are redrawn because the previously selected row must also lose its highlight.
        selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 多选
     */
    public void setIsDouble(boolean isType) {
        // Switching mode redraws all rows, because the source of each row's styling changes.
        isDouble = isType;
        notifyDataSetChanged();
    }

    /**
     * 多选
     */
    public void setDoubleSelect(int position, boolean b) {
        // Only this row is redrawn, because multi-choice flags are independent for each row.
        isSelect.put(position, b);
        notifyItemChanged(position);
    }

    /**
     * 初始状态
     */
    public void initShow() {
        // Clears every multi-choice flag by rebuilding isSelect and notifying each row.
        // selectPosition is not reset, so a single-mode choice stays shown.
        initView();
    }

    public void optionExamItemClick(IOnOptionExam iOnOptionExam) {
        this.iOnOptionExam = iOnOptionExam;
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The listener is set only when the id resolves to a LinearLayout. It reads iOnOptionExam
         * at tap time, so a callback registered after binding still receives taps.
         */
        public void setOnClick(int id, int postion) {
            View v = itemView.findViewById(id);
            if (v != null && v instanceof LinearLayout) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iOnOptionExam != null) {
                            iOnOptionExam.optionExamClick(postion);
                        }
                    }
                });
            }
        }

        public void setBackground(int id, Drawable img) {
            View v = this.itemView.findViewById(id);
            if (v != null && v instanceof ImageView) {
                v.setBackground(img);
            }
        }

        public void setTextBackground(int id, Drawable img) {
            View v = this.itemView.findViewById(id);
            if (v != null && v instanceof BaseTextView) {
                v.setBackground(img);
            }
        }

        /**
         * Null or empty text leaves the view unchanged.
         */
        public void setText(int id, String s) {
            View v = this.itemView.findViewById(id);
            if (v != null && !TextUtils.isEmpty(s) && v instanceof BaseTextView) {
                ((BaseTextView) v).setText(s);
            }
        }

        public void setTextColor(int id, int color) {
            View v = this.itemView.findViewById(id);
            if (v != null && v instanceof BaseTextView) {
                ((BaseTextView) v).setTextColor(context.getResources().getColor(color));
            }
        }

    }

    public interface IOnOptionExam {
        void optionExamClick(int position);
    }

}
