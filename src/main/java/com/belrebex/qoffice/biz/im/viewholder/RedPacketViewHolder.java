/*
 * Fills a red-packet card from a RedpacketMessageVo; initViews looks up the card's views and must
 * run before bind. bind picks the label, icon and body by packet type and tints the bottom strip
 * by opened state. It always attaches the message as tag and the holder's click and long-click
 * listeners, even when packet data is missing. Types 1 and 2 share the general icons and differ
 * only in label.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.im.model.ImUserVo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class RedPacketViewHolder {

    TextView typeText;
    TextView titleText;
    TextView contentText;
    TextView belongCount;

    View belongLayout;
    View packetBottom;

    /**
     * Up to three recipient avatars for exclusive packets; longer lists show only the first three.
     */
    AvatarImageView avatar1;
    AvatarImageView avatar2;
    AvatarImageView avatar3;

    View packetLayout;
    ImageView typeIcon;


    public void bind(Context context, RedpacketMessageVo messageVo, MessageViewHolder holder) {
        RedPacketVo redPacketVo = messageVo.redPacketVo;
        // Without packet data, only the tag and listeners below are applied.
        if (redPacketVo != null) {
            titleText.setText(redPacketVo.getTitle());
            // type: 1 single, 2 lucky, 3 exclusive, 4 location; state 1 means opened
            switch (redPacketVo.getType()) {
                case 1:
                    typeText.setText(context.getString(R.string.single_packet));
                    if (redPacketVo.getState() == 1) {
                        typeIcon.setImageResource(R.drawable.redbag_general_opened);
                    } else {
                        typeIcon.setImageResource(R.drawable.redbag_general);
                    }
                    contentText.setText(context.getString(R.string.get_packet));
                    break;
                case 2:
                    typeText.setText(context.getString(R.string.luchy_packet));
                    if (redPacketVo.getState() == 1) {
                        typeIcon.setImageResource(R.drawable.redbag_general_opened);
                    } else {
                        typeIcon.setImageResource(R.drawable.redbag_general);
                    }
                    contentText.setText(context.getString(R.string.get_packet));
                    break;
                case 3:
                    typeText.setText(context.getString(R.string.belong_packet));
                    if (redPacketVo.getState() == 1) {
                        typeIcon.setImageResource(R.drawable.redbag_belong_opened);
                    } else {
                        typeIcon.setImageResource(R.drawable.redbag_belong);
                    }
                    // All three avatars are hidden first so a card rebound with fewer recipients
                    // drops earlier ones. Each avatar is shown again only when the list reaches
                    // its position.
                    avatar1.setVisibility(View.GONE);
                    avatar2.setVisibility(View.GONE);
                    avatar3.setVisibility(View.GONE);
                    if (redPacketVo.getUserList() != null) {
                        List<ImUserVo> userVoList = redPacketVo.getUserList();
                        // Example: five users show avatars 1 to 3 and "等5人专属". Two users show
                        // avatars 1 and 2 with "2人专属". An empty list hides all three and shows
                        // "0人专属".
                        int num = userVoList.size();
                        if (num >= 1) {
                            avatar1.setVisibility(View.VISIBLE);
                            avatar1.setAvatarByUser(userVoList.get(0).getUserName(), userVoList.get(0).getUserId());
                        }
                        if (num >= 2) {
                            avatar2.setVisibility(View.VISIBLE);
                            avatar2.setAvatarByUser(userVoList.get(1).getUserName(), userVoList.get(1).getUserId());
                        }
                        if (num >= 3) {
                            avatar3.setVisibility(View.VISIBLE);
                            avatar3.setAvatarByUser(userVoList.get(2).getUserName(), userVoList.get(2).getUserId());
                        }
                        if (num > 3) {
                            belongCount.setText("等" + num + "人专属");
                        } else {
                            belongCount.setText(num + "人专属");
                        }
                    } else {
                        // A null list clears the count instead of showing zero.
                        belongCount.setText("");
                    }

                    break;
                case 4:
                    typeText.setText(context.getString(R.string.address_packet));
                    if (redPacketVo.getState() == 1) {
                        typeIcon.setImageResource(R.drawable.redbag_location_opened);
                    } else {
                        typeIcon.setImageResource(R.drawable.redbag_location);
                    }
                    // A location packet's body is its address title, or blank when no address is
                    // attached.
                    if (redPacketVo.getAddress() != null) {
                        contentText.setText(redPacketVo.getAddress().getTitle());
                    } else {
                        contentText.setText("");
                    }
                    break;
                default:
                    break;
            }
            // Only exclusive packets swap the body text for the avatar row. Every other type,
            // including unknown ones, shows the body and hides the row.
            if (redPacketVo.getType() == 3) {
                contentText.setVisibility(View.GONE);
                belongLayout.setVisibility(View.VISIBLE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                belongLayout.setVisibility(View.GONE);
            }
            // mutate gives this view its own drawable state, so setting the colour does not
            // recolour other views sharing that background. Opened packets use redpacket_bg_60 and
            // the rest use redpacket_bg.
            GradientDrawable gradientDrawable = (GradientDrawable) packetBottom.getBackground().mutate();
            if (redPacketVo.getState() == 1) {
                gradientDrawable.setColor(AppContext.getApplication().getResources().getColor(R.color.redpacket_bg_60));
            } else {
                gradientDrawable.setColor(AppContext.getApplication().getResources().getColor(R.color.redpacket_bg));
            }
        }

        packetLayout.setTag(messageVo);
        packetLayout.setOnClickListener(holder);
        packetLayout.setOnLongClickListener(holder.longClickListener);

    }

    /**
     * Must run on the inflated card before bind, since bind uses every view found here.
     */
    public void initViews(View view) {
        packetLayout = view.findViewById(R.id.chat_redpacket_layout);
        typeText = (TextView) view.findViewById(R.id.redpacket_type);
        titleText = (TextView) view.findViewById(R.id.redpacket_title);
        contentText = (TextView) view.findViewById(R.id.redpacket_content);
        belongCount = (TextView) view.findViewById(R.id.belong_count);

        belongLayout = view.findViewById(R.id.belong_layout);
        packetBottom = view.findViewById(R.id.packet_bottom);

        typeIcon = (ImageView) view.findViewById(R.id.image_type);
        avatar1 = (AvatarImageView) view.findViewById(R.id.avatar1);
        avatar2 = (AvatarImageView) view.findViewById(R.id.avatar2);
        avatar3 = (AvatarImageView) view.findViewById(R.id.avatar3);
    }

}
