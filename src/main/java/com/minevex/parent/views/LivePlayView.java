/*
 * getLiveNum trigger, a success callback receiving an int, a failure callback receiving a message,
 * plus exitWatchLive.
 */
package com.minevex.parent.views;

public interface LivePlayView {
  void    success(int num);
  void  failed(String errorMessage);
  void  getLiveNum();
  void  exitWatchLive();
}
