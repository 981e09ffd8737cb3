/*
 * Lists answer options as plain text for reviewing a wrong question, with one row highlighted.
 * setData supplies the HTML option strings and setItem picks the highlighted index, and both
 * redraw every row. onBindViewHolder turns the HTML into text, picks the selected or unselected
 * background and text color, and forwards taps to the IOnItemClick registered through
 * ErrQuestionItemClick. Because selectPosition starts at 0, the first option is highlighted until
 * setItem is called.
 */
package com.altavan.lawedu.ui.exam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;

import java.util.List;

public class ErrQuestionAdapter extends RecyclerView.Adapter<ErrQuestionAdapter.ViewHolder> {

    private List<String> list;
    private Context context;
    private int selectPosition;
    /**
     * Null until ErrQuestionItemClick is called, and taps are ignored while it is null.
     */
    IOnItemClick onItemClick;

    public ErrQuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_option_view, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String htmlContent = list.get(position);
        // Raw "&nbsp;" and double-escaped "&amp;nbsp;" become spaces, and escaped "&lt;br&gt;" is
        // dropped, because Html.fromHtml would otherwise turn it into literal "<br>" text. For
        // example, "A&amp;nbsp;B" shows as "A B".
        htmlContent = htmlContent.replaceAll("&nbsp;", " ");
        htmlContent = htmlContent.replaceAll("&amp;nbsp;", " ");
        htmlContent = htmlContent.replaceAll("&lt;br&gt;", "");
        String s = Html.fromHtml(htmlContent).toString();
        // These clear any "<br>" or "&nbsp;" that is still left as plain text after decoding.
        s = s.replaceAll("<br>", "");
        s = s.replaceAll("&nbsp;", "");
        viewHolder.setText(R.id.tv_option_OptionViewItem, s);
        // Only the row whose index equals selectPosition gets the selected look, so a value
        // outside 0 to size-1 leaves every row unselected.
        if (selectPosition == position) {
            viewHolder.setBackground(R.id.tv_option_OptionViewItem, context.getResources().getDrawable(R.drawable.bg_options_selector));
            // This is a color resource id, which setTextColor resolves through the context's
            // resources.
            viewHolder.setTextColor(R.id.tv_option_OptionViewItem, R.color.white);
        } else {
            viewHolder.setBackground(R.id.tv_option_OptionViewItem, context.getResources().getDrawable(R.drawable.bg_options_unselector));
            viewHolder.setTextColor(R.id.tv_option_OptionViewItem, R.color.black_262626);
        }
        // A new listener is set on each bind and captures the position this row was bound at.
        // setData and setItem rebind all rows, so after those calls the captured index matches the
        // list.
        viewHolder.llOptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.errItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero before setData is called, so no row is bound while list is null.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llOptionView;

        public ViewHolder(View itemView) {
            super(itemView);
            llOptionView = itemView.findViewById(R.id.ll_OptionViewItem);
        }

        public void setTextColor(int id, int color) {
            View v = this.itemView.findViewById(id);
            if (v != null && v instanceof BaseTextView) {
                ((BaseTextView) v).setTextColor(context.getResources().getColor(color));
            }
        }

        public void setBackground(int id, Drawable img) {
            View v = this.itemView.findViewById(id);
            if (v != null) {
                v.setBackground(img);
            }
        }

        /**
         * Null or empty text is skipped, so the view keeps whatever it showed before.
         */
        public void setText(int id, String s) {
            View v = this.itemView.findViewById(id);
            if (v != null && !TextUtils.isEmpty(s) && v instanceof BaseTextView) {
                ((BaseTextView) v).setText(s);
            }
        }

    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show only after
     * another notify call.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItem(int pos) {
        selectPosition = pos;
        notifyDataSetChanged();
    }

    public void ErrQuestionItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface IOnItemClick {
        void errItemClick(int position);
    }

}
