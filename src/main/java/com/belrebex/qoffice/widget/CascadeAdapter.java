/*
 * Lists CascadeVo entries as rows of the simple text layout, each showing its title plus a check
 * icon when the title matches the keyword given at construction. Each holder stores its CascadeVo
 * as the row's tag in bind. Its click handler reads that tag back and reports the adapter's fixed
 * position, together with the title, to the CascadeSelectListener.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.sdcy.R;

import java.util.List;

public class CascadeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CascadeVo> items;
    private final Context context;
    private String keyword;
    /**
     * Supplied by the caller and passed unchanged to every onSelect call. It is not the clicked
     * row's index, which onBindViewHolder receives in a parameter of the same name.
     */
    private int position;
    private CascadeActivity.CascadeSelectListener listener;


    public CascadeAdapter(Context context, List<CascadeVo> items, String keyword, int position, CascadeActivity.CascadeSelectListener listener) {
        this.context = context;
        this.items = items;
        this.keyword = keyword;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CollectionUtils.isEmptyCollection reports items empty, before
        // items.size() is reached.
        if (CollectionUtils.isEmptyCollection(items)) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            CascadeVo vo = items.get(position);
            ((ItemViewHolder) holder).bind(vo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ItemViewHolder(inflater.inflate(R.layout.item_select_simple_txt, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_fi)
        FontIcon checkFi;
        @BindView(R.id.name_tv)
        TextView nameTv;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Relies on bind having run for this holder. The tag is replaced on every
                    // bind, so a recycled holder reports the item it currently shows.
                    CascadeVo vo = (CascadeVo) itemView.getTag();
                    if (listener != null) {
                        listener.onSelect(position, vo.getTitle());
                    }
                }
            });


        }

        public void bind(CascadeVo vo) {
            itemView.setTag(vo);
            // The icon is set both ways on each bind so that a recycled row never keeps another
            // item's check state.
            if(TextUtil.isSameText(vo.getTitle(), keyword)){
                checkFi.setVisibility(View.VISIBLE);
            }else {
                checkFi.setVisibility(View.GONE);
            }

            nameTv.setText(vo.getTitle());
        }

    }


}
