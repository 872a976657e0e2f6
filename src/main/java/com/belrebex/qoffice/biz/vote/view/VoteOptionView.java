/*
 * An editable list of vote options. Each row is an inflated layout with a fixed title or a delete
 * button, a text field, an add-image button or an image, a hidden text view holding the image
 * path, and a divider. optionLayoutMap maps each 0-based position to its row and is what getCount,
 * getNotEmptyOptionsSize and getoptionsMapValue read. Rows capture their position in their
 * listeners, so after any add, delete or reload refreshOptionsState rebuilds hints, listeners and
 * dividers from the current map keys. Clicks and text edits are forwarded to the
 * VoteOptionListener, if one is set.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.qoffice.biz.vote.listener.VoteOptionListener;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VoteOptionView extends LinearLayout {

    private LinearLayout layout;
    private LinearLayout add_optionLayout;
    private Context context;
    /**
     * Keys are meant to run 0 to size-1 without gaps; removeOptionLayout shifts rows down to keep
     * that, and refreshOptionsState relies on size-1 being the last row.
     */
    private Map<Integer, LinearLayout> optionLayoutMap = new HashMap<>();//记录layoutMap，key代表此layout所在的位置
    private VoteOptionListener optionListener;//事件监听

    public VoteOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VoteOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);//生产view
        View rootView = inflater.inflate(R.layout.list_for_vote_option_root, null);

        layout = (LinearLayout) rootView.findViewById(R.id.layout);
        // Any rows declared in the root layout are cleared, so the list starts with exactly the
        // rows built below.
        layout.removeAllViews();

        add_optionLayout = (LinearLayout) rootView.findViewById(R.id.linear_for_add_options);
        add_optionLayout.setOnClickListener(new AddOptionClickListener(layout));

        // Two starter rows are created with an option count of 2, which hides the second row's
        // divider; createOptionView also records each one in the map.
        for (int i = 0; i < 2; i++) {
            LinearLayout optionLayout = createOptionView(i, 2);
            layout.addView(optionLayout);
        }
        addView(rootView);
    }

    /**
     * 通过传入的VoteOption对象，重新加载选项即图片
     */
    public void setOption(ArrayList<VoteOption> options) {
        layout.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            // createOptionView writes the map entry for i, which setOptionImage then reads, so the
            // row must exist before its image is set.
            LinearLayout optionLayout = createOptionView(i, options.size());//生成一个item
            //给editText赋值
            EditText editText = (EditText) optionLayout.findViewById(R.id.item_edit);
            editText.setText(options.get(i).getName());

            //给图片赋值，如果有图片对view加载图片
            final String imgUrl = options.get(i).getImgUrl();
            setOptionImage(i, imgUrl);
            layout.addView(optionLayout);
        }
        // Listeners and dividers are rebuilt for the reloaded rows, and the add row is shown or
        // hidden by count.
        refreshOptionsState();
    }

    /**
     * 为相应的option设置图片，如果图片为空，显示加号按钮，如果不为空，显示图片
     */
    public void setOptionImage(final int position, final String imgUrl) {
        // The position must already be in the map; otherwise the layout lookup yields null and the
        // next line fails.
        LinearLayout layout = optionLayoutMap.get(position);
        View image_parent = layout.findViewById(R.id.add_btn);
        SimpleDraweeView image = (SimpleDraweeView) layout.findViewById(R.id.img);
        TextView img_url = (TextView) layout.findViewById(R.id.img_url);
        if (TextUtils.isEmpty(imgUrl)) {
            image.setVisibility(GONE);
            image_parent.setVisibility(VISIBLE);
            img_url.setText("");
            image_parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optionListener != null)
                        optionListener.onAddImageClick(position);
                }
            });
        } else {
            image_parent.setVisibility(GONE);
            image_parent.setOnClickListener(null);
            image.setVisibility(VISIBLE);
            String url = imgUrl;
            if (!url.startsWith("http")) {
                url = "file://" + url;
            }
            image.setImageURI(url);
            img_url.setText(imgUrl);
            image.setOnClickListener(new OptionImageClickListener(position, imgUrl));
        }
    }

    /**
     * @param position
     * @param optionCount
     * @return 返回一个选项的view
     * 对某个layout做出对应的操作和处理
     */
    public LinearLayout createOptionView(int position, int optionCount) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout optionLayout = (LinearLayout) inflater.inflate(R.layout.list_for_vote_option, null);

        View delete = optionLayout.findViewById(R.id.item_delete);
        View title = optionLayout.findViewById(R.id.item_name);

        //前两项不显示删除按钮
        if (position == 0 || position == 1) {
            // Rows 0 and 1 have no delete button, so the UI never removes them and at least two
            // rows remain.
            title.setVisibility(VISIBLE);
            delete.setVisibility(GONE);
        } else {
            title.setVisibility(GONE);
            delete.setVisibility(VISIBLE);
        }

        //设置editText内容和提示
        EditText editText = (EditText) optionLayout.findViewById(R.id.item_edit);
        editText.setText("");
        // Hints number from 1: position 0 shows option 1.
        editText.setHint(context.getString(R.string.vote_chose_value, position + 1));
        OptionTextWatcher watcher = new OptionTextWatcher(position, editText);
        editText.addTextChangedListener(watcher);

        //初始化图片
        SimpleDraweeView image = (SimpleDraweeView) optionLayout.findViewById(R.id.img);
        image.setVisibility(GONE);

        //初始化添加图片按钮
        View image_parent = optionLayout.findViewById(R.id.add_btn);
        image_parent.setVisibility(VISIBLE);
        image_parent.setOnClickListener(new AddImageClickListener(position));

        //初始化删除按钮
        View add_delete = optionLayout.findViewById(R.id.item_delete);
        add_delete.setOnClickListener(new DeleteOptionClickListener(position));

        if (position == getCount() - 1) {
            getCount();
        }
        optionLayoutMap.put(position, optionLayout);

        //控制分割线显示
        View line = optionLayout.findViewById(R.id.line);
        // The divider is hidden only on the row whose position is the last of optionCount.
        if (position == optionCount - 1) {
            line.setVisibility(GONE);
        } else {
            line.setVisibility(VISIBLE);
        }
        return optionLayout;
    }

    //删除layout
    private LinearLayout removeOptionLayout(Map<Integer, LinearLayout> layoutMap, int positionToDelete) {
        LinearLayout layout = layoutMap.get(positionToDelete);
        for (int i = positionToDelete; i < layoutMap.size() - 1; i++) {
            layoutMap.put(i, layoutMap.get(i + 1));
        }
        layoutMap.remove(Integer.valueOf(layoutMap.size() - 1));
        return layout;
    }

    //子layout发生变化后，要重新调整所有的可见性
    private void refreshOptionsState() {
        // Each row gets fresh listeners built from its current key, so after a shift a click on
        // the old row 3 reports position 2; hints renumber the same way.
        for (Integer position : optionLayoutMap.keySet()) {
            LinearLayout optionLayout = (LinearLayout) optionLayoutMap.get(position);
            //设置hint
            EditText editText = (EditText) optionLayout.findViewById(R.id.item_edit);
            editText.setHint(context.getString(R.string.vote_chose_value, position + 1));
            OptionTextWatcher watcher = new OptionTextWatcher(position, editText);
            editText.addTextChangedListener(watcher);
            //添加删除事件
            View delete = optionLayout.findViewById(R.id.item_delete);
            delete.setOnClickListener(new DeleteOptionClickListener(position));
            //添加添加图片事件
            View add_btn = optionLayout.findViewById(R.id.add_btn);
            add_btn.setOnClickListener(new AddImageClickListener(position));
            SimpleDraweeView image = (SimpleDraweeView) optionLayout.findViewById(R.id.img);
            final String imgUrl = ((TextView) optionLayout.findViewById(R.id.img_url)).getText().toString();
            // Image click handlers are set only for rows whose hidden path is non-empty.
            if (!TextUtils.isEmpty(imgUrl)) {
                image.setOnClickListener(new OptionImageClickListener(position, imgUrl));
            }
            View line = optionLayout.findViewById(R.id.line);
            //设置line，最后一项line不显示
            if (position == optionLayoutMap.size() - 1) {
                line.setVisibility(GONE);
            } else {
                line.setVisibility(VISIBLE);
            }
        }

        // The add row disappears once 500 options exist.
        if (optionLayoutMap.size() >= 500) {
            add_optionLayout.setVisibility(GONE);
        } else {
            add_optionLayout.setVisibility(VISIBLE);

        }
    }

    //返回选项个数
    public int getCount() {
        return optionLayoutMap.size();
    }

    //返回非空选项个数
    public int getNotEmptyOptionsSize() {
        int num = 0;
        for (Integer pos : optionLayoutMap.keySet()) {
            LinearLayout optionLayout = (LinearLayout) optionLayoutMap.get(pos);
            // Only the name counts; a row with an image but a blank name is not counted.
            if (!TextUtil.isBlank(getOptionFromView(optionLayout).getName())) {
                num++;
            }
        }
        return num;
    }

    /**
     * Builds a VoteOption from the row's text field and hidden path view; after setOptionImage
     * with no image, the image string is empty rather than null.
     */
    private VoteOption getOptionFromView(View layout) {
        EditText nameView = (EditText) layout.findViewById(R.id.item_edit);
        TextView urlView = (TextView) layout.findViewById(R.id.img_url);
        VoteOption option = new VoteOption();
        option.setName(nameView.getText().toString());
        option.setImgUrl(urlView.getText().toString());
        return option;
    }

    //返回所有的option的map,key为position，value为Option对象
    public Map<Integer, VoteOption> getoptionsMapValue() {
        // A new map is built on each call, keyed like optionLayoutMap, so callers can change it
        // without affecting the rows.
        Map<Integer, VoteOption> optionsMap = new HashMap<>();
        for (Integer pos : optionLayoutMap.keySet()) {
            LinearLayout optionLayout = (LinearLayout) optionLayoutMap.get(pos);
            optionsMap.put(pos, getOptionFromView(optionLayout));
        }
        return optionsMap;
    }

    public void setOptionListener(VoteOptionListener listener) {
        this.optionListener = listener;
    }

    /**
     * 添加选项
     */
    class AddOptionClickListener implements View.OnClickListener {
        private LinearLayout layout;

        public AddOptionClickListener(LinearLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            // The new row takes key curSize with an option count of curSize+1, so it is built as
            // the last row; refreshOptionsState then shows the divider of the previous last row.
            // Focus is requested so the user can type straight away.
            int curSize = optionLayoutMap.size();
            LinearLayout createOptionView = createOptionView(curSize, curSize + 1);
            EditText edit = (EditText) createOptionView.findViewById(R.id.item_edit);
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
            edit.requestFocusFromTouch();

            layout.addView(createOptionView);
            optionLayoutMap.put(curSize, createOptionView);
            refreshOptionsState(); //添加选项后，所有选项状态应该要重新刷新
            if (optionListener != null)
                optionListener.onOptionAdded();
        }
    }

    /**
     * 删除选项
     */
    class DeleteOptionClickListener implements OnClickListener {
        private int position;

        public DeleteOptionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Null comes back only when the position has no row in the map.
            LinearLayout optionLayout = removeOptionLayout(optionLayoutMap, position);
            if (optionLayout != null) {
                layout.removeView(optionLayout);
            }
            // Refreshing after the shift re-keys every remaining row's listeners and hints.
            refreshOptionsState();
            if (optionListener != null)
                optionListener.onOptionDeleted();
        }
    }

    /**
     * add图片
     */
    class AddImageClickListener implements OnClickListener {
        private int position;

        public AddImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (optionListener != null)
                optionListener.onAddImageClick(position);
        }
    }

    /**
     * 点击选项图片
     */
    class OptionImageClickListener implements OnClickListener {
        private int position;
        private String imgUrl;

        public OptionImageClickListener(int position, String imgUrl) {
            this.position = position;
            this.imgUrl = imgUrl;
        }

        @Override
        public void onClick(View v) {
            if (optionListener != null)
                optionListener.onOptionImageClick(position, imgUrl);
        }
    }

    /**
     * 输入改变
     */
    class OptionTextWatcher implements TextWatcher {
        private EditText editText;

        /**
         * Position is accepted but not stored; every watcher reports only that some text changed.
         */
        public OptionTextWatcher(int position, EditText editText) {
            this.editText = editText;
        }

        public void afterTextChanged(Editable editable) {
            if (optionListener != null)
                optionListener.onOptionTextChanged();
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence charSequence, int str, int before, int count) {

        }
    }
}
