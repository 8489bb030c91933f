/*
 * Renders a questionnaire list in which each row shows a question and, depending on its type code,
 * either a fill-in text box or up to six option labels with check icons. onBindViewHolder picks
 * the answer area for each item, and setting draws the options and marks the stored answer.
 * TextSwitcher sends text typed into the box back to the hosting Context as a SaveEditListener.
 * Option taps go out through OnItemClickListener with the adapter position and a 1-based option
 * number; nothing here writes an item's answer, so marks change only when the host updates the
 * data and rebinds. The etNotice flag, fixed at construction, makes every fill-in box read-only.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.TextDrawableUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter {
    private List<SaleItemInfo> saleItemInfos;
    private Context context;
    private View view;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, the fill-in box is made non-focusable on every bind, so answers are shown but
     * cannot be edited.
     */
    private boolean etNotice;
    private SaveEditListener saveEditListener;

    public ProblemAdapter(Context context, List<SaleItemInfo> saleItemInfos, boolean etNotice) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.etNotice = etNotice;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_me_problem, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        ViewHolder holders = (ViewHolder) holder;
        final SaleItemInfo saleItemInfo = saleItemInfos.get(pos);
        holders.notice.setText(saleItemInfo.getIndexs() + saleItemInfo.getDescribes());
        holders.problem.setText(saleItemInfo.getTitle());
        // Both answer areas start hidden because holders are recycled; only the branch for the
        // item's type shows one again, so a type other than "0", "1" or "2" shows neither.
        holders.chooseLinear.setVisibility(View.GONE);
        holders.wordbox.setVisibility(View.GONE);
        LogUtil.i("texttexttexttextisisi" + "  pos " + pos + "   " + saleItemInfo.getUanswer());
        if ("0".equals(saleItemInfo.getType())) {//填空
            holders.type.setText("填空");
            holders.wordbox.setVisibility(View.VISIBLE);
            Log.e(" pos ", pos + "   "
                    + saleItemInfo.getUanswer() + "code" + saleItemInfo.hashCode());
            // The tag records which position this box currently belongs to; TextSwitcher compares
            // it with its own position before saving.
            holders.wordbox.setTag(pos);
            // setText runs before the old watcher is removed, so that watcher still fires here
            // with its old position. The tag was already changed above, so its check skips the
            // save: a holder moved from position 2 to 7 has tag 7, which does not match the old
            // watcher's 2.
            holders.wordbox.setText(saleItemInfo.getUanswer());
            // Removing the previous watcher keeps one watcher per box; otherwise each rebind would
            // add another listener tied to an older position.
            if (holders.watcher != null) {
                holders.wordbox.removeTextChangedListener(holders.watcher);
            }
            holders.watcher = new TextSwitcher(holders.wordbox, pos);
            holders.wordbox.addTextChangedListener(holders.watcher);


        } else if ("1".equals(saleItemInfo.getType())) {//单选
            holders.type.setText("单选");
            holders.chooseLinear.setVisibility(View.VISIBLE);
            setting(holders, saleItemInfo);

        } else if ("2".equals(saleItemInfo.getType())) {//多选
            holders.type.setText("多选");
            holders.chooseLinear.setVisibility(View.VISIBLE);
            setting(holders, saleItemInfo);
        }
        // Applied for every type, so a recycled box also gets its focus state reset even when it
        // is hidden.
        if (etNotice) {
            holders.wordbox.setFocusable(false);
            holders.wordbox.setFocusableInTouchMode(false);
        } else {
            holders.wordbox.setFocusable(true);
            holders.wordbox.setFocusableInTouchMode(true);
        }
    }

    /**
     * 设置
     */
    private void setting(ViewHolder holders, SaleItemInfo saleItemInfo) {

        // Hides all six option labels first, so a recycled holder does not keep options from a
        // longer list.
        for (int i = 0; i < holders.items.length; i++) {
            holders.items[i].setVisibility(View.GONE);

        }
        // content holds the options separated by '#', and only the first six pieces are shown
        // because the holder has six labels. For "A#B#C", labels one to three show A, B and C, and
        // labels four to six stay hidden.
        String[] s = saleItemInfo.getContent().split("#");
        for (int i = 0; i < s.length; i++) {
            if (i <= 5) {
                holders.items[i].setVisibility(View.VISIBLE);
                holders.items[i].setText(s[i]);
                TextDrawableUtil.settingTextDrawable(context, holders.items[i], R.mipmap.icon_check_no, 1);
            }
        }
        // uanswer holds 1-based option numbers separated by commas, and each one switches that
        // label's icon to checked; for "1,3" the first and third labels are marked. A blank answer
        // leaves every shown option unchecked, and blank pieces such as the gap in "1,,3" are
        // skipped. Any other piece must be a number from 1 to 6, or parsing or indexing throws.
        if (!ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getUanswer())) {
            String[] ss = saleItemInfo.getUanswer().split(",");
            for (int i = 0; i < ss.length; i++) {
                if (!ValidatorUtil.isEmptyIgnoreBlank(ss[i])) {
                    TextDrawableUtil.settingTextDrawable(context, holders.items[Integer.parseInt(ss[i]) - 1], R.mipmap.icon_check_yes, 1);
                }
            }
        }
    }


    public void setOnSaveEditListener(SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }

    public interface SaveEditListener {
        void saveEdit(EditText et, int pos, String edit);
    }

    /**
     * Watches one fill-in box for one bound position and reports the full text after each edit;
     * only afterTextChanged does any work.
     */
    class TextSwitcher implements TextWatcher {
        private EditText editText;
        private int position;

        public TextSwitcher(EditText editText, int position) {
            this.editText = editText;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The hosting Context must implement SaveEditListener; any other Context makes this
            // cast throw a ClassCastException on the first edit.
            SaveEditListener sa = (SaveEditListener) context;
            Log.e(" pos -----", position + "code" + "---change" + s.toString());
            // Saves only while the box's tag still equals this watcher's position, which filters
            // out calls from a watcher whose holder has been rebound to another item.
            if ((int) editText.getTag() == position) {
                sa.saveEdit(editText, position, s.toString());
                Log.e(" pos -----", position + "code" + "--xx-change" + s.toString());
            }


        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, int pos);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds one row's views. The six option labels are looked up in order, so index i in items is
     * option number i + 1.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView notice;
        private TextView type;
        private TextView problem;
        private EditText wordbox;
        private TextSwitcher watcher;
        private LinearLayout chooseLinear;
        private TextView[] items = new TextView[6];

        public ViewHolder(View view) {
            super(view);
            chooseLinear = view.findViewById(R.id.choose_linear);
            wordbox = view.findViewById(R.id.wordbox);
            notice = view.findViewById(R.id.notice);
            type = view.findViewById(R.id.type);
            problem = view.findViewById(R.id.problem);
            items[0] = view.findViewById(R.id.one);
            items[1] = view.findViewById(R.id.two);
            items[2] = view.findViewById(R.id.three);
            items[3] = view.findViewById(R.id.four);
            items[4] = view.findViewById(R.id.five);
            items[5] = view.findViewById(R.id.six);
            for (int i = 0; i < items.length; i++) {
                final int itempos = i;
                items[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position read at click time, together with the
                        // option number 1 to 6; with no listener set, a tap does nothing.
                        if (mOnItemClickListener != null) {
                            //当前点击的位置
                            mOnItemClickListener.onItemClick(v, getAdapterPosition(), itempos + 1);
                        }
                    }
                });
            }

        }
    }
}
