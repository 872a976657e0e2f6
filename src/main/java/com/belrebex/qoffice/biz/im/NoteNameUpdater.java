/*
 * Runnable that asks the chat activity to show the friend note name for the loader's userId.
 */
package com.belrebex.qoffice.biz.im;

class NoteNameUpdater implements Runnable {
    final ChatMemberLoader loader;

    NoteNameUpdater(ChatMemberLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.showFriendNoteName(loader.userId);
    }
}
