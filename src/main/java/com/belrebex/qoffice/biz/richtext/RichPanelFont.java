/*
 * Character-format panel with five text-style toggles, four text-type (title) buttons, six font
 * sizes and seven colour swatches. viewClick maps the clicked id through the arrays built in
 * initMappings and sends one RichTextData, serialized to JSON, to the RichTextListener. Style
 * buttons toggle independently, using the view background as on/off state. Title and size buttons
 * act as radio groups that ignore a click on the current choice. Colour clicks move the selection
 * ring between ColorSelectItem views, starting from the first swatch set by the constructor.
 */
package com.belrebex.qoffice.biz.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belrebex.component.util.DebouncedClickListener;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.qoffice.biz.richtext.model.RichTextData;
import com.belrebex.component.util.ViewUtils;
import com.belrebex.sdcy.R;
import com.belrebex.uban.binding.RichPanelFontBinding;

public class RichPanelFont extends LinearLayout implements DebouncedClickListener {

    private RichPanelFontBinding binding;

    private RichTextListener listener;

    /**
     * Last highlighted title and size views, null until first picked; each is used to clear the
     * old highlight when its group changes.
     */
    private View selectedTitleView;  //选中的文本类型
    private View selectedSizeView;  //选中的字体大小
    /**
     * Set to the first swatch by the constructor, so it is non-null by the time viewClick
     * deselects it.
     */
    private ColorSelectItem selectedColorItem; //选中的颜色位置


    //样式 标题 颜色
    private SparseArray<String> styleValues = new SparseArray<>();
    //尺寸
    private SparseIntArray sizeValues = new SparseIntArray();
    //颜色组件
    private SparseArray<ColorSelectItem> colorItems = new SparseArray<>();

    public RichPanelFont(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Needs binding inflated first, because colorItems stores its ColorSelectItem views; the
     * rl_color strings are the hex values sent as textColor.
     */
    private void initMappings() {
        styleValues.put(R.id.fi_style_1, "bold");
        styleValues.put(R.id.fi_style_2, "italics");
        styleValues.put(R.id.fi_style_3, "underline");
        styleValues.put(R.id.fi_style_4, "strikeout");
        styleValues.put(R.id.fi_style_5, "background");
        styleValues.put(R.id.tv_title_1, "big");
        styleValues.put(R.id.tv_title_2, "small");
        styleValues.put(R.id.tv_title_3, "text");
        styleValues.put(R.id.tv_title_4, "annotation");
        styleValues.put(R.id.rl_color_1, "#000000");
        styleValues.put(R.id.rl_color_2, "#959BA3");
        styleValues.put(R.id.rl_color_3, "#F4A022");
        styleValues.put(R.id.rl_color_4, "#FF7F44");
        styleValues.put(R.id.rl_color_5, "#FB7171");
        styleValues.put(R.id.rl_color_6, "#3581F3");
        styleValues.put(R.id.rl_color_7, "#23C172");

        sizeValues.put(R.id.tv_size_1, 24);
        sizeValues.put(R.id.tv_size_2, 20);
        sizeValues.put(R.id.tv_size_3, 18);
        sizeValues.put(R.id.tv_size_4, 16);
        sizeValues.put(R.id.tv_size_5, 14);
        sizeValues.put(R.id.tv_size_6, 12);

        colorItems.put(R.id.rl_color_1, binding.colorSelect1);
        colorItems.put(R.id.rl_color_2, binding.colorSelect2);
        colorItems.put(R.id.rl_color_3, binding.colorSelect3);
        colorItems.put(R.id.rl_color_4, binding.colorSelect4);
        colorItems.put(R.id.rl_color_5, binding.colorSelect5);
        colorItems.put(R.id.rl_color_6, binding.colorSelect6);
        colorItems.put(R.id.rl_color_7, binding.colorSelect7);
    }

    public void setListener(RichTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void viewClick(View v) {
        // For style, title and size buttons the background is the state: null means off or not
        // chosen.
        Drawable drawable = v.getBackground();
        RichTextData richTextData = new RichTextData();
        switch (v.getId()) {
            case R.id.fi_style_1:
            case R.id.fi_style_2:
            case R.id.fi_style_3:
            case R.id.fi_style_4:
            case R.id.fi_style_5:
                // The style name is set before toggling, so switching on and switching off both
                // report which style changed, with selected giving the direction.
                richTextData.setFontStyle(styleValues.get(v.getId()));
                if (drawable == null) {
                    // For example, a first click on fi_style_1 highlights it and sends bold with
                    // selected TRUE; the next click clears it and sends bold with selected FALSE.
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.c_gray2));
                    richTextData.setSelected(Boolean.TRUE);
                } else {
                    v.setBackground(null);
                    richTextData.setSelected(Boolean.FALSE);
                }
                break;
            case R.id.tv_title_1:
            case R.id.tv_title_2:
            case R.id.tv_title_3:
            case R.id.tv_title_4:
                if (drawable == null) {
                    String value = styleValues.get(v.getId());
                    if (selectedTitleView != null) {
                        selectedTitleView.setBackground(null);
                    }
                    selectedTitleView = v;
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.c_gray2));
                    richTextData.setTextType(value);
                } else {
                    // Clicking the current title returns early, so nothing is sent.
                    return;
                }
                break;
            case R.id.tv_size_1:
            case R.id.tv_size_2:
            case R.id.tv_size_3:
            case R.id.tv_size_4:
            case R.id.tv_size_5:
            case R.id.tv_size_6:
                if (drawable == null) {
                    // For example, tv_size_4 gives 16.
                    int value = sizeValues.get(v.getId());
                    if (selectedSizeView != null) {
                        selectedSizeView.setBackground(null);
                    }
                    selectedSizeView = v;
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.c_gray2));
                    richTextData.setTextSize(value);
                } else {
                    return;
                }
                break;
            case R.id.rl_color_1:
            case R.id.rl_color_2:
            case R.id.rl_color_3:
            case R.id.rl_color_4:
            case R.id.rl_color_5:
            case R.id.rl_color_6:
            case R.id.rl_color_7:
                // Colour swatches track selection through selectedColorItem and the swatch's own
                // ring, not through the clicked view's background.
                ColorSelectItem item = colorItems.get(v.getId());
                // Re-clicking the current swatch sends nothing.
                if (selectedColorItem == item) {
                    return;
                }
                // Clears the old ring before drawing the new one, so that one swatch at a time
                // shows as selected.
                selectedColorItem.setThisSelected(false);
                item.setThisSelected(true);

                selectedColorItem = item;

                richTextData.setTextColor(styleValues.get(v.getId()));
                break;
        }

        // Optional listener; without it the highlight and rings still update.
        if (listener != null) {
            listener.onRichTextChanged(JsonUtils.toJson(richTextData));
        }
    }

    public RichPanelFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        binding = RichPanelFontBinding.inflate(LayoutInflater.from(context), this);

        // Runs after inflation because it reads the binding's swatch views. The next line only
        // assigns the field; whether colorSelect1 shows its ring at first depends on that view's
        // own selected attribute.
        initMappings();

        //默认颜色选中 黑色
        selectedColorItem = binding.colorSelect1;

        // Registers the twenty-two clickable views with viewClick; the colour layouts receive the
        // clicks, and colorItems links each rl_color id to its ColorSelectItem.
        ViewUtils.bindOnClick(
                this,
                binding.styleIcon1, //加粗
                binding.styleIcon2, //斜体
                binding.styleIcon3, //下划线
                binding.styleIcon4, //删除线
                binding.styleIcon5, //文字标记
                binding.titleText1,
                binding.titleText2,
                binding.titleText3,
                binding.titleText4,
                binding.sizeText1,
                binding.sizeText2,
                binding.sizeText3,
                binding.sizeText4,
                binding.sizeText5,
                binding.sizeText6,
                binding.colorLayout1,
                binding.colorLayout2,
                binding.colorLayout3,
                binding.colorLayout4,
                binding.colorLayout5,
                binding.colorLayout6,
                binding.colorLayout7
        );
    }
}
