/*
 * Shows two kinds of dialog. One is a list that reports the tapped index to an optional consumer
 * and then closes itself. The other is a function-intro dialog built from a placeholder image
 * resource, a title string resource and content lines.
 */
package app.avatar;

import android.content.Context;

import com.annimon.stream.function.Consumer;

import com.belrebex.core.widget.dialog.FuncIntroDialogV2;
import com.belrebex.core.widget.dialog.ListDialog;

import java.util.List;

public class DialogHelper {
    public static void showSingleChoiceDialog(Context context, List<String> items, Consumer<Integer> listener) {
        final ListDialog d = new ListDialog(context, items);
        // The listener runs before dismiss, so it sees the dialog still open; with a null listener
        // the tap just closes the dialog.
        d.setItemClickListener((adapterView, view, index, aLong) -> {
            if (listener != null) {
                listener.accept(index);
            }
            d.dismiss();
        });
        d.show();
    }

    public static void showFuncIntroDialog(Context ctx, int placeHolder, int title, String[] content) {
        FuncIntroDialogV2 intro = new FuncIntroDialogV2(ctx);
        intro.setPlaceholderRes(placeHolder);
        intro.setTitle(ctx.getString(title));
        intro.setContents(content);
        intro.setMode(1);
        intro.show();

    }
}
