// Stand-in for daimajia's swipe item manager (see SwipeLayout.java): remembers which positions are open, restores
// that on rebinding, and in Single mode closes the other rows when one opens.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which row positions are open by tagging each SwipeLayout with its position as it is
 * bound. Only bind and setMode exist in this stub, unlike the library's manager, which also offers
 * openItem, closeItem and isOpen.
 */
public class SwipeItemRecyclerMangerImpl {
    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> layouts = new HashSet<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        for (SwipeLayout layout : layouts) layout.close(false);
    }

    public void bind(View itemView, int position) {
        SwipeLayout layout = itemView.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (layout == null) return;
        if (layouts.add(layout)) {
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onOpen(SwipeLayout opened) {
                    if (mode == Attributes.Mode.Single) {
                        openPositions.clear();
                        for (SwipeLayout other : layouts) if (other != opened) other.close();
                    }
                    openPositions.add(positionOf(opened));
                }

                @Override
                public void onClose(SwipeLayout closed) {
                    openPositions.remove(positionOf(closed));
                }
            });
        }
        layout.setTag(layout.getId(), position);
        if (openPositions.contains(position)) layout.open(false); else layout.close(false);
    }

    private static int positionOf(SwipeLayout layout) {
        Object tag = layout.getTag(layout.getId());
        return tag instanceof Integer ? (Integer) tag : -1;
    }
}
