/*
 * Callback contracts for reporting playlist item changes, playback end, and observed objects.
 */
package com.player;

public interface CallBacks {


    interface playerCallBack
    {
        void onItemClickOnItem(Integer position);
        void onPlayingEnd();
    }

    void callbackObserver(Object object);
}
