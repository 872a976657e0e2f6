/*
 * Lists the smileys from EmojiTextUtils in two sections, added and not added, where isDelete true
 * means not added. Each row's button flips that flag, moves the item to the other list, saves both
 * lists back as one list and then rebuilds both sections through refresh. ButterKnife binds the
 * section views in onCreateView before loadSmiles fills the lists.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.qoffice.biz.im.CustomSmileActivity;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;

public class SmileManagerFragment extends BaseFragment{

    @BindView(R.id.added_layout)
    LinearLayout addedLayout;
    @BindView(R.id.unadded_layout)
    LinearLayout unaddedLayout;

    private List<SmileManagerVo> addedList = new ArrayList<>();
    private List<SmileManagerVo> unaddedList = new ArrayList<>();
    @BindView(R.id.added_text)
    TextView addedText;
    @BindView(R.id.unadded_text)
    TextView unaddedText;

    /**
     * Button label and type follow isDelete: true shows the add label with type 0, false the
     * remove label with type 2.
     */
    private void addItemView(ViewGroup layout, final SmileManagerVo smile) {
        View convertView = View.inflate(getContext(), R.layout.smile_mamager_item, null);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        imageView.setImageResource(EmojiTextUtils.getSmileResId(smile.id, true));

        TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
        textView.setText(smile.name);
        CustomizedButton btnStatus = (CustomizedButton) convertView.findViewById(R.id.status);
        btnStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The moved item is appended to the end of the list it joins.
                if(smile.isDelete){
                    smile.isDelete = false;
                    addedList.add(smile);
                    unaddedList.remove(smile);


                }else{
                    smile.isDelete = true;
                    unaddedList.add(smile);
                    addedList.remove(smile);
                }

                // The saved order is all added items first, then the unadded ones. Example: added
                // [A, B] and unadded [C]; removing A saves [B, C, A].
                List<SmileManagerVo> addList = new ArrayList<>();
                addList.addAll(addedList);
                addList.addAll(unaddedList);
                //刷新本地缓存
                EmojiTextUtils.saveSmileList(addList);
                // Rebuilds every row, including the one just tapped, so labels match the new
                // flags.
                refresh();
            }
        });

        if(smile.isDelete){
            btnStatus.setText(R.string.add);
            btnStatus.setBtnType(0);
            btnStatus.refresh();

        }else{
            btnStatus.setText(R.string.remove);
            btnStatus.setBtnType(2);
            btnStatus.refresh();

        }
        layout.addView(convertView);
    }

    /**
     * Cleared first so a re-created view does not duplicate items; the split keeps the saved order
     * within each list.
     */
    private void loadSmiles() {
        addedList.clear();
        unaddedList.clear();
        List<SmileManagerVo> list = EmojiTextUtils.getSmileList();
        for (SmileManagerVo smile : list) {
            if(smile.isDelete){
                unaddedList.add(smile);
            }else{
                addedList.add(smile);
            }
        }
        refresh();
    }


    /**
     * Both layouts are emptied before rows are added again, or each refresh would stack duplicate
     * rows. An empty list hides its section and its header text.
     */
    private void refresh() {
        addedLayout.removeAllViews();
        unaddedLayout.removeAllViews();

        if(unaddedList.size() == 0){
            unaddedLayout.setVisibility(View.GONE);
            unaddedText.setVisibility(View.GONE);
        }else{
            unaddedLayout.setVisibility(View.VISIBLE);
            unaddedText.setVisibility(View.VISIBLE);
            for (SmileManagerVo smile : unaddedList) {
                addItemView(unaddedLayout, smile);
            }

        }

        if(addedList.size() == 0){
            addedLayout.setVisibility(View.GONE);
            addedText.setVisibility(View.GONE);
        }else{
            addedLayout.setVisibility(View.VISIBLE);
            addedText.setVisibility(View.VISIBLE);
            for (SmileManagerVo smile : addedList) {
                addItemView(addedLayout, smile);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root =  inflater.inflate(R.layout.smile_mamager, null);
        ButterKnife.bind(this,root);
        loadSmiles();


        return root;
    }

    /**
     * Opens CustomSmileActivity from the custom smiley entry.
     */
    @OnClick(R.id.smile_custom)
    public void onViewClicked() {
        CustomSmileActivity.start(getActivity());
    }
}
