package com.belrebex.component.widget.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the task list: rows fade in and out, and a changed row is updated in
 * place instead of cross-fading.
 */
public class ListItemAnimator extends DefaultItemAnimator {

    public ListItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
