/*
 * Builds a ForwardMessageVo from a received MessageVo. It copies the content, type and bida flag,
 * plus the one type-specific payload that matches the message type. Most types copy their payload
 * as is. Types 8 and 10 become type 10 assistant messages. Type 19 forwards a single article,
 * chosen by index, as a type 10 assistant message, and returns null when that article cannot be
 * picked.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.qoffice.biz.im.model.Articles;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.BirthCardMessageVo;
import com.belrebex.qoffice.biz.im.model.CardMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.DiskShareFileMessageVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.LogMessageVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiImageTxtMessage;
import com.belrebex.qoffice.biz.im.model.MultiImageTxtVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TrailMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;

import java.util.List;

/**
 * 构建一个转发的消息体
 *
 */
public class MessageForwardConverter {

    /**
     * Returns null for a null message. index is read only for type 19.
     */
    public static ForwardMessageVo convert(MessageVo message, int index) {
        if (message == null) {
            return null;
        }
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        String content = message.content;
        int type = message.type;
        // The switch reads getType() but starts from the type field. Each case casts to a specific
        // subclass, so the message's runtime class must match its type, or the cast throws
        // ClassCastException.
        switch (message.getType()) {
            case 2:
                forwardMessageVo.setPicture(((ImageMessageVo) message).picture);
                break;
            case 3:
                forwardMessageVo.setAudio(((AudioMessageVo) message).audio);
                break;
            case 31:
                forwardMessageVo.setMultijson(MultiMessageVo.getExtraData(((MultiMessageVo) message).list, true));
                break;
            case 7:
                forwardMessageVo.setCard(((CardMessageVo) message).cardVo);
                break;
            case 5:
            case 37:
            case 43:
                forwardMessageVo.setDisk(((DiskMessageVo) message).disk);
                break;
            case 45:
            case 46:
                forwardMessageVo.setDiskFileShareVo(((DiskShareFileMessageVo) message).diskFileShareVo);
                break;
            case 8:
            case 10:
                forwardMessageVo.setAssistant(((AssistantMessageVo) message).assistantVo);
                // Type 8 is forwarded as type 10, so both assistant kinds share one forward type.
                type = 10;
                break;
            case 19:
                MultiImageTxtVo imageTxtVo = ((MultiImageTxtMessage) message).imageTxtVo;
                if (imageTxtVo != null) {
                    List<Articles> list = imageTxtVo.getArticles();
                    // Picks one article from a type 19 message. With 3 articles, index 1 forwards
                    // the second, with its title as the content and type 10. Index -1 or 3, a null
                    // article list or a null imageTxtVo returns null instead of a partial message.
                    if (list != null && index >= 0 && index < list.size()) {
                        Articles articles = list.get(index);
                        AssistantVo assistantVo = new AssistantVo();
                        assistantVo.setContent(articles.getDescription());
                        assistantVo.setImage(articles.getPicUrl());
                        assistantVo.setUrl(articles.getUrl());
                        assistantVo.setTitle(articles.getTitle());
                        forwardMessageVo.setAssistant(assistantVo);
                        content = articles.getTitle();
                        type = 10;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
                break;
            case 44:
                forwardMessageVo.setTextVo(((TextMessageVo) message).textVo);
                break;
            case 17:
            case 27:
                forwardMessageVo.setScheduleVo(((ScheduleMessageVo) message).scheduleVo);
                break;
            case 16:
                forwardMessageVo.setMailVo(((MailMessageVo) message).mMailVo);
                break;
            case 26:
                forwardMessageVo.setPositionVo(((PositionMessageVo) message).positionVo);
                break;
            case 29:
                forwardMessageVo.setTrailVo(((TrailMessageVo) message).mImTrailVo);
                break;
            case 35:
                forwardMessageVo.setVedioVo(((VedioMessageVo) message).vedioVo);
                break;
            case 12:
                forwardMessageVo.setSmile(((SmileMessageVo) message).smileVo);
                break;
            case 30:
                forwardMessageVo.setCustomSmileVo(((CustomSmileMessageVo) message).customSmileVo);
                break;
            case 6:
                forwardMessageVo.setVote(((VoteMessageVo) message).imVoteVo);
                break;
            case 24:
                forwardMessageVo.setStepVo(((StepMessageVo) message).mStepVo);
                break;
            case 22:
                forwardMessageVo.setLogVo(((LogMessageVo) message).logVo);
                break;
            case 40:
                forwardMessageVo.setPersonalCardVo(((PersonalCardMessageVo) message).cardVo);
                break;
            case 41:
            case 42:
                forwardMessageVo.setBirthCardVo(((BirthCardMessageVo) message).cardVo);
                break;
            // Types not listed above forward only content, type and the bida flag.
            default:
        }
        forwardMessageVo.setContent(content);
        forwardMessageVo.setType(type);
        forwardMessageVo.setBida(message.isBida);
        return forwardMessageVo;
    }
}
