/*
 * Implements the router-exposed ImApi for other modules. It starts message forwarding or a
 * pedometer share through SelectChatActivity, turns push payloads into MainActivity intents, and
 * reports fixed IM constants. Push handling flows from the JSON or argument form into the private
 * getPushIntent. That method maps the push type to intent extras and returns null for type 0;
 * startPushActivity replaces that null with a plain MainActivity intent.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.StepVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.router.service.ImApi;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@RouterService
public class ImRouterServiceImpl implements ImApi {
    public void forwardMsg(Context context, int type, String content, String uid) {
        ForwardMessageVo messageVo = new ForwardMessageVo();
        messageVo.initExtra(type, content, uid, false);
        // Passes true as the last argument here, while pedometerShareToIm passes false.
        SelectChatActivity.startWithMessageAndSend(context, messageVo, true);
    }

    public Intent getPushIntent(Context activity, String operator) {
        int type = 0;
        String from = "";
        String name = "";
        String extra = "";
        try {
            LogUtils.logTrace("-------", operator);
            // A malformed payload is logged and leaves type at 0, so the returned intent is null.
            // Missing keys also give 0 or an empty string through opt* defaults.
            JSONObject object = new JSONObject(operator);
            type = object.optInt("type");
            from = object.optString("from");
            name = object.optString("name");
            extra = object.optString("extra");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getPushIntent(activity, type, from, name, extra);
    }

    @Override
    public void pedometerShareToIm(String url, String content, Context context) {
        StepVo stepVo = new StepVo();
        stepVo.setName(AccountManager.getInstance().getUserName());
        stepVo.setUid(AccountManager.getInstance().getUid());
        stepVo.setUrl(url);
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setContent(content);
        // Type 24 pairs with a StepVo, the same pairing MessageForwardConverter uses for type 24
        // messages. The step card carries the current account's name and uid.
        forwardMessageVo.setType(24);
        forwardMessageVo.setStepVo(stepVo);
        SelectChatActivity.startWithMessageAndSend(context, forwardMessageVo, false);
    }


    @Override
    public void startPushActivity(Context context, int type, String operation, String conversationName, String extra) {
        Intent intent = getPushIntent(context, type, operation, conversationName, extra);
        // Only type 0 yields null; this fallback then opens MainActivity with no extras.
        if (intent == null) {
            intent = new Intent(context, MainActivity.class);
            intent.setAction(UUID.randomUUID().toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    private Intent getPushIntent(Context context, int type, String operation, String conversationName, String extra) {
        Intent intent = new Intent(context, MainActivity.class);
        // A random action makes every push intent distinct under Intent.filterEquals. NEW_TASK
        // allows starting from a non-activity context.
        intent.setAction(UUID.randomUUID().toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Push types 1, 14 and 17 open a chat with extra "type" 1 (TYPE_P2P) and a chat name.
        // Types 3 and 26 use "type" 2 (TYPE_GROUP) without a name, and type 16 uses "type" 3.
        // Unlisted types fall to default and open MainActivity with only the flags set.
        switch (type) {
            case 0:
                return null;
            case 1:
            case 14:
                intent.putExtra("cid", operation);
                intent.putExtra("type", 1);
                intent.putExtra("chatname", conversationName);
                intent.putExtra("launch_type", 1);
                break;
            case 3: {

                intent.putExtra("cid", operation);
                intent.putExtra("type", 2);
                intent.putExtra("launch_type", 1);

                break;
            }
            case 17: {
                intent.putExtra("cid", operation);
                intent.putExtra("type", 1);
                intent.putExtra("chatname", conversationName);
                intent.putExtra("jump", true);
                intent.putExtra("launch_type", 1);

                // The "action" extra is added only when extra parses as JSON and holds a non-empty
                // action. Any parse failure keeps the intent without it.
                try {
                    JSONObject obj = new JSONObject(extra);
                    String str = obj.optString("action");
                    if (!TextUtils.isEmpty(str)) {
                        intent.putExtra("action", str);
                    }
                } catch (Exception e) {
                    //ignore
                }
                break;
            }
            case 8: {
                try {
                    JSONObject jsonObject = new JSONObject(new String(extra));
                    // optString turns a numeric 200 into "200" too. So {"errorCode":200} gives
                    // launch_type 9, while a missing errorCode gives "" and 10. Unparseable JSON
                    // sets no launch_type at all.
                    if (jsonObject.optString("errorCode").equals("200")) {
                        intent.putExtra("launch_type", 9);
                    } else {
                        intent.putExtra("launch_type", 10);
                    }
                } catch (JSONException e) {
                    //ignore
                }
            }
            break;
            case 16: {
                intent.putExtra("cid", operation);
                intent.putExtra("type", 3);
                intent.putExtra("launch_type", 1);
                break;
            }
            case 26:
                intent.putExtra("cid", operation);
                intent.putExtra("type", 2);
                intent.putExtra("launch_type", 1);
                break;
            default:
                break;
        }
        return intent;
    }

    /**
     * TYPE_P2P and TYPE_GROUP match the "type" extra values 1 and 2 set in getPushIntent.
     */
    @Override
    public int TYPE_P2P() {
        return 1;
    }

    @Override
    public int TYPE_GROUP() {
        return 2;
    }

    @Override
    public int MESSAGE_STATUS_FAIL() {
        return 2;
    }

    @Override
    public int MAX_GROUP_NUMBER_NUM() {
        return 1000;
    }

}
