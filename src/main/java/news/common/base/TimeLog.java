/*
 * Measures elapsed time in milliseconds with SystemClock.elapsedRealtime and logs each timed part
 * and the running total under a tag built from the section name. Each endPart measures from the
 * previous mark and then moves the mark forward, so the parts chain one after another.
 */
package news.common.base;

import android.os.SystemClock;

import java.util.Locale;

import news.common.base.utils.FLog;

public class TimeLog {

	private String tag = "TimeLog";
	private long start = 0L;
	private long end = 0L;
	private long totalTime = 0L;
	private int partNumber = 0;

	public TimeLog(String sectionName) {
		super();
		tag = String.format("TimeLog %s", sectionName);
		// Starts the clock at construction, so the first endPart measures from creation even if
		// start() is never called.
		start = SystemClock.elapsedRealtime();
		logCreate();
	}

	public void start() {
		// Moves the mark only. totalTime and partNumber keep their values.
		start = SystemClock.elapsedRealtime();
		logStart();
	}

	/**
	 * Example: mark at 1000 and endPart at 1250 logs "01 name Time: 250" and adds 250 to the
	 * total. The log runs before the mark moves, because after start = end the logged difference
	 * would be 0.
	 */
	public void endPart(String partName) {
		partNumber++;
		end = SystemClock.elapsedRealtime();
		totalTime += end - start;
		logEndPart(partName, partNumber);
		start = end;
	}

	public void end(String partName) {
		endPart(partName);
		logEnd();
	}

	/**
	 * Logs the total without closing the current interval, so time since the last mark is not
	 * counted.
	 */
	public void end() {
		logEnd();
	}

	private void logCreate() {
		FLog.d(tag, "CREATE");
	}

	private void logStart() {
		FLog.d(tag, "BEGIN");
	}

	private void logEndPart(String partName, int partNumber) {
		FLog.d(tag, String.format(Locale.ENGLISH, "%02d %s Time: %s", partNumber, partName, end
				- start));
	}

	private void logEnd() {
		FLog.d(tag, String.format("END Time: %s", totalTime));
	}
}
