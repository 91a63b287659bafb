package com.draronor.lock.butterflyzipperscreenlock.vq3;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
