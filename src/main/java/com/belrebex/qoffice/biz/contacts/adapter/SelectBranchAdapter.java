/*
 * Lists branches in select_department_item rows, each with a check area and a next control. A tap
 * on either becomes an EventSelectBranch posted on the default EventBus, and the adapter changes
 * no state of its own. selectedBranchs is only read, through AppUtils.containsBranch, to tick the
 * checkbox and colour the next control, and mode 1 hides the checkbox. The position stored as each
 * clickable view's plain tag links onClick back to its row.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.avatar.AppUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.eventbus.EventSelectBranch;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectBranchAdapter extends BaseListAdapter<IBranchVo> implements View.OnClickListener{
	
    private List<IBranchVo> selectedBranchs;
    private LayoutInflater inflater7;
    private int mode;

    public SelectBranchAdapter(Context context, List<IBranchVo> links, List<IBranchVo> selectedBranchs, int mode) {
        super(context, links);
        this.selectedBranchs = selectedBranchs;
        inflater7 = LayoutInflater.from(context);
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        if (null == convertView) {
            rootView = inflater7.inflate(R.layout.select_department_item, null);
        } else {
            rootView = convertView;
        }
        IBranchVo branchVo = items.get(position);
        ((TextView) ViewHolder.findView(rootView, R.id.department_tv)).setText(branchVo.getName());
        //check_layout
        View checkLayout = ViewHolder.findView(rootView, R.id.check_layout);
        // The adapter itself listens on both check_layout and department_next, and onClick tells
        // them apart by view id.
        checkLayout.setOnClickListener(this);
        checkLayout.setTag(position);
        CheckBox checkBox = (CheckBox) ViewHolder.findView(rootView, R.id.check_box);
        View department_next = ViewHolder.findView(rootView, R.id.department_next);
        View next_dividing = ViewHolder.findView(rootView, R.id.department_next_devide);
        department_next.setOnClickListener(this);
        department_next.setTag(position);
        TextView next_icon = (TextView) ViewHolder.findView(rootView, R.id.next_icon);
        TextView next_text = (TextView) ViewHolder.findView(rootView, R.id.next_text);
        // A branch whose getDepartmentId() is 0 shows neither the next control nor its divider, so
        // no isNext event can come from that row.
        if(branchVo.getDepartmentId() == 0){
        	next_dividing.setVisibility(View.GONE);
        	department_next.setVisibility(View.GONE);
        } else {
        	next_dividing.setVisibility(View.VISIBLE);
        	department_next.setVisibility(View.VISIBLE);
        }
        // In mode 1 the checkbox is hidden but check_layout keeps its listener, so tapping the row
        // still posts an event with isNext false.
        if(mode == 1) {
        	checkBox.setVisibility(View.GONE);
        	//无论选择了什么，都显示进去的样式
        	next_icon.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_a_red));
        	next_text.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_a_red));
        } else{
        	// A selected branch gets a ticked box and gray3 next text, and an unselected one an
        	// empty box and c_a_red. Both paths set the checkbox and both colours, so recycled
        	// rows keep no old state.
        	if(AppUtils.containsBranch(selectedBranchs,branchVo)) {
        		checkBox.setChecked(true);
	        	next_icon.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_gray3));
	        	next_text.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_gray3));
        	} else{
        		checkBox.setChecked(false);
        		next_icon.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_a_red));
	        	next_text.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_a_red));
        	}
        }
        
        return rootView;
    }

	@Override
	public void onClick(View view) {
		// The tag holds the Integer that getView stored. The range check drops a position that no
		// longer fits items, for example a tag of 5 after the list has shrunk to 3 entries.
		int position = (Integer)view.getTag();
		if(position < 0 || position >= items.size()) return;
		EventSelectBranch event = new EventSelectBranch();
		event.branchVo = items.get(position);
		switch(view.getId()){
		case R.id.check_layout:
			//点击了Item
			event.isNext = false;
			break;
		case R.id.department_next:
			//点击进入下一级
			event.isNext = true;
			break;
		}
		EventBus.getDefault().post(event);
	}
}
