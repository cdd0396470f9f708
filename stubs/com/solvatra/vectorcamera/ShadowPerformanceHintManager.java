package com.solvatra.vectorcamera;

import android.os.Build;
import android.os.PerformanceHintManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in for the device's performance hint service (the power HAL behind
 * PerformanceHintManager), which Robolectric lacks: it shadows the native methods that
 * PerformanceHintManager and its Session call, keeping each session's thread ids and the work
 * durations reported to it. Tests name it in @Config(shadows = ...).
 */
@Implements(value = PerformanceHintManager.class, minSdk = Build.VERSION_CODES.S)
public class ShadowPerformanceHintManager {
  /** One hint session as the service sees it. */
  public static final class HintSession {
    public int[] threadIds;
    public final List<Long> durations = new ArrayList<>();
    public boolean closed;
  }

  /** Every session created, in order; a session's native pointer is its index plus one. */
  public static final List<HintSession> sessions = new ArrayList<>();

  private static HintSession session(long ptr) {
    return sessions.get((int) ptr - 1);
  }

  @Implementation
  protected static long nativeAcquireManager() {
    return 1;
  }

  @Implementation
  protected static long nativeCreateSession(long manager, int[] tids, long targetDurationNanos) {
    HintSession session = new HintSession();
    session.threadIds = tids.clone();
    sessions.add(session);
    return sessions.size();
  }

  @Implementation
  protected static int[] nativeGetThreadIds(long ptr) {
    return session(ptr).threadIds.clone();
  }

  @Implementation
  protected static void nativeSetThreads(long ptr, int[] tids) {
    session(ptr).threadIds = tids.clone();
  }

  @Implementation
  protected static void nativeReportActualWorkDuration(long ptr, long actualDurationNanos) {
    session(ptr).durations.add(actualDurationNanos);
  }

  @Implementation
  protected static void nativeCloseSession(long ptr) {
    session(ptr).closed = true;
  }
}
