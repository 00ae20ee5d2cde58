/*
 * Handles a tap on an effect tile from EffectSelectAdapter. Tapping the tile that is already
 * marked forwards the view to the cancel listener and changes nothing. Any other tap marks the
 * tile, notifies the selected listener, hides the previous tile's overlay and records the tapped
 * view as the adapter's selectedView.
 */
package us.renbenix.edit.sdk.effect;

import android.view.View;

import com.ellerio.story72h.R;

class EffectSelectClickListener implements View.OnClickListener {
    final private EffectSelectAdapter owner;

    EffectSelectClickListener(EffectSelectAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        View stateParent = view
                .findViewById(R.id.effect_state_parent);

        // A visible overlay means this tile is already selected, so the tap counts as a cancel.
        if (stateParent.getVisibility() == View.VISIBLE) {
            if (owner.cancelListener != null) {
                owner.cancelListener.onClick(view);
            }
            return;
        }

        stateParent
                .setVisibility(View.VISIBLE);

        if (owner.selectedListener != null) {
            owner.selectedListener.onClick(view);
        }
        // The previous tile is cleared only after the selected listener has run, so during that
        // callback selectedView still points at the old tile.
        if (owner.selectedView != null) {
            owner.selectedView
                    .findViewById(R.id.effect_state_parent)
                    .setVisibility(View.INVISIBLE);
        }

        owner.selectedView = view;
    }
}
