/*
 * Shared logic for EmptyAwareAdapter implementations. It keeps its state in RecyclerView tags: the
 * observer, the decoration, and a flag saying whether the decoration is currently added.
 * attachEmptyView must run first to create both objects; checkEmptyState then adds or removes the
 * decoration as the item count changes, and detachEmptyView undoes it all.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.sdcy.R;

public final class EmptyViewHelper {
  /**
   * Returns early until attachEmptyView has stored a decoration. After 100 ms it adds the
   * decoration when there are no items and the flag is unset, or removes it when items exist and
   * the flag is set. It relies on setEmptyDecorated to update the flag, for example through
   * setHasItemDecoration.
   */
  public static void checkEmptyState(EmptyAwareAdapter adapter, RecyclerView recyclerView) {
    if (!adapter.isEmptyEnabled()) {
      return;
    }

    EmptyAwareAdapter.EmptyItemDecoration decoration =
            (EmptyAwareAdapter.EmptyItemDecoration) recyclerView.getTag(R.id.empty_item_decoration);
    if (decoration == null) {
      return;
    }

    recyclerView.postDelayed(() -> {
      // Serialises this check with any other code that locks on the same RecyclerView.
      synchronized (recyclerView) {
        Boolean hasItemDecoration = (Boolean) recyclerView.getTag(R.id.empty_has_item_decoration);
        // A missing flag counts as not decorated.
        if (hasItemDecoration == null) {
          hasItemDecoration = false;
        }

        if (adapter.getItemCount() == 0) {
          if (!hasItemDecoration) {
            adapter.setEmptyDecorated(recyclerView, true);
            recyclerView.addItemDecoration(decoration);
          }
        } else {
          if (hasItemDecoration) {
            adapter.setEmptyDecorated(recyclerView, false);
            recyclerView.removeItemDecoration(decoration);
          }
        }

        // Redraws so an added or removed decoration shows at once.
        recyclerView.postInvalidate();
      }
    }, 100);
  }

  /**
   * True when there is any text or a non-zero icon resource to show.
   */
  public static boolean hasEmptyHint(EmptyAwareAdapter adapter) {
    return !TextUtils.isEmpty(adapter.getEmptyText()) || adapter.getEmptyIconRes() != 0;
  }

  public static void attachEmptyView(EmptyAwareAdapter adapter, RecyclerView recyclerView) {
    if (!adapter.isEmptyEnabled()) {
      return;
    }

    EmptyDataObserver observer = new EmptyDataObserver(adapter, recyclerView);
    // Only a RecyclerView.Adapter can take an observer; for other implementations the decoration
    // is still stored, but no observer reports changes.
    if (adapter instanceof RecyclerView.Adapter) {
      ((RecyclerView.Adapter) adapter).registerAdapterDataObserver(observer);
    }

    recyclerView.setTag(R.id.empty_item_observer, observer);
    // The decoration is only stored here; checkEmptyState adds it to the view while the list is
    // empty.
    recyclerView.setTag(R.id.empty_item_decoration, new EmptyAwareAdapter.EmptyItemDecoration(recyclerView, adapter));
  }

  public static void detachEmptyView(EmptyAwareAdapter adapter, RecyclerView recyclerView) {
    if (!adapter.isEmptyEnabled()) {
      return;
    }

    RecyclerView.AdapterDataObserver observer = (RecyclerView.AdapterDataObserver) recyclerView.getTag(R.id.empty_item_observer);
    if (adapter instanceof RecyclerView.Adapter) {
      ((RecyclerView.Adapter) adapter).unregisterAdapterDataObserver(observer);
    }

    EmptyAwareAdapter.EmptyItemDecoration decoration =
            (EmptyAwareAdapter.EmptyItemDecoration) recyclerView.getTag(R.id.empty_item_decoration);
    // Removes the decoration only if the flag says it is attached, and resets the flag through
    // setEmptyDecorated.
    if (decoration != null && Boolean.TRUE.equals(recyclerView.getTag(R.id.empty_has_item_decoration))) {
      adapter.setEmptyDecorated(recyclerView, false);
      recyclerView.removeItemDecoration(decoration);
    }

    // With the tags cleared, a later checkEmptyState returns early.
    recyclerView.setTag(R.id.empty_item_decoration, null);
    recyclerView.setTag(R.id.empty_item_observer, null);
  }

  /**
   * Stores the flag read by checkEmptyState and detachEmptyView; the adapter argument is not used.
   */
  public static void setHasItemDecoration(EmptyAwareAdapter adapter, RecyclerView recyclerView, boolean hasItemDecoration) {
    recyclerView.setTag(R.id.empty_has_item_decoration, hasItemDecoration);
  }

  /**
   * Both defaults return fixed values, whatever adapter is passed.
   */
  public static int getEmptyIconRes(EmptyAwareAdapter adapter) {
      return 0;
  }

  public static String getEmptyText(EmptyAwareAdapter adapter) {
      return "";
  }
}
