/*
 * Binds one tile position to an EffectBaseAdapter, and on tap selects that position and then
 * smoothly scrolls the tile to the centre of the list.
 */
package us.renbenix.edit.sdk.effect;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {

    final private EffectBaseAdapter adapter;
    private int position;

    public PositionClickListener(EffectBaseAdapter adapter, int postion) {
        this.adapter = adapter;
        this.position = postion;

    }

    @Override
    public void onClick(View v) {

        // Selection is updated first so the tile already shows as selected while the list scrolls.
        adapter.updateSelection(position);
        adapter.listView.smoothScrollItemToCenter(position);

    }
}
