/*
 * Posted 30 minutes after a successful hot-file result, it clears the loaded flag so the next
 * swipe requests hot files again.
 */
package com.ellerio.story72h.fragments;

class CooldownResetRunnable
    implements Runnable
{

    final HotFileCallback callback;

    CooldownResetRunnable(HotFileCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.fragment.loaded = false;
    }
}
