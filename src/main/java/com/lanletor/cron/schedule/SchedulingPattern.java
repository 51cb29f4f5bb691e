package com.lanletor.cron.schedule;

import com.lanletor.cron.InvalidPatternException;
import com.lanletor.cron.matcher.AlwaysMatcher;
import com.lanletor.cron.matcher.ListMatcher;
import com.lanletor.cron.matcher.ValueMatcher;
import com.lanletor.plugin.rest.datatables.RestMdmSerieFunctions;
import com.lanletor.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Pattern describing the moments in time at wich a matching
 * {@link Task} will be launched, in the manner of a UNIX cron pattern.
 * <p>
 * A pattern has 5 fields separated by spaces or tabs:
 * <PRE>
 * field          allowed values
 * -----          --------------
 * minute         0-59
 * hour           0-23
 * day of month   1-31
 * month          1-12 (or names jan-dec)
 * day of week    0-6 (0 is Sun, or names sun-sat)
 * </PRE>
 * A field may be an asterisk (*), a single value, a range of two values
 * separated with a hyphen (inclusive) or a comma separated list of values.
 * A field may be followed by "/&lt;number&gt;", which keeps only the values
 * that are a multiple of the number.
 * <p>
 * It is possible to define multiple patterns separated by '|'.
 * <PRE>
 * Example: "* * * * * | 5-6 * * * *".
 * If at least one of the patterns are matching, the whole pattern
 * is matching.
 * </PRE>
 * <p>
 * A random value can be written as '?start-end', which is replaced
 * by a random number from start (inclusive) to end (exclusive) when
 * the pattern is parsed.
 * </p>
 * <p>
 * Patterns created with {@link #ofTime(long)} run once at the given time.
 * </p>
 */
public class SchedulingPattern {

  // - Constants
  private final static List<String> monthNames = Arrays.asList(
      "",
      "jan",
      "feb",
      "mar",
      "apr",
      "may",
      "jun",
      "jul",
      "aug",
      "sep",
      "oct",
      "nov",
      "dec");

  /**
   * A name's position is its value, so "sun" is 0 and "sat" is 6, the same as Calendar.DAY_OF_WEEK
   * minus 1 in isDue. monthNames has a dummy first entry so that "jan" is 1.
   */
  private final static List<String> dayNames = Arrays.asList(
      "sun",
      "mon",
      "tue",
      "wed",
      "thu",
      "fri",
      "sat");
  // - Fields
  private final List<ValueMatcher> minuteMatchers = new ArrayList<>();

  /**
   * The five matcher lists run in parallel. Index i in each list holds a field of sub-pattern i,
   * and each list has patternCount entries.
   */
  private final List<ValueMatcher> hourMatchers = new ArrayList<>();

  private final List<ValueMatcher> dayOfMonthMatchers = new ArrayList<>();

  private final List<ValueMatcher> monthMatchers = new ArrayList<>();

  private final List<ValueMatcher> dayOfWeekMatchers = new ArrayList<>();

  private int patternCount = 0;

  private String originalPattern;

  /**
   * Holds only the last '|' sub-pattern after random expansion.
   */
  private String pattern;

  /**
   * -1 means no one-time run is pending.
   */
  private long scheduledTime = -1;

  /**
   * Has executed.
   */
  private boolean hasRun = false;

  /**
   * A run-once pattern has no matchers and patternCount 0, so isDue depends only on scheduledTime.
   */
  private SchedulingPattern(long time) {
    super();
    originalPattern = "once";
    scheduledTime = time;
  }

  private SchedulingPattern(String pattern) throws InvalidPatternException {
    super();
    parse(pattern);
  }

  /**
   * Creates a run-once pattern for the given time.
   */
  public static SchedulingPattern ofTime(long time) {
    return new SchedulingPattern(time);
  }

  /**
   * Readies a SchedulingPattern to be used against dates.
   */
  public static SchedulingPattern of(String pattern) throws InvalidPatternException {
    return new SchedulingPattern(pattern);
  }

  /**
   * Gets pattern count.
   *
   * @return Pattern count.
   */
  public final int getPatternCount() {
    return patternCount;
  }

  /**
   * Gets the minute matcher of the given sub-pattern.
   */
  public ValueMatcher getMinuteMatcher(int pattern) {
    return minuteMatchers.get(pattern);
  }

  /**
   * Gets the hour matcher of the given sub-pattern.
   */
  public ValueMatcher getHourMatcher(int pattern) {
    return hourMatchers.get(pattern);
  }

  /**
   * Gets the day of month matcher of the given sub-pattern.
   */
  public ValueMatcher getDayOfMonthMatcher(int pattern) {
    return dayOfMonthMatchers.get(pattern);
  }

  /**
   * Gets the day of week matcher of the given sub-pattern.
   */
  public ValueMatcher getDayOfWeekMatcher(int pattern) {
    return dayOfWeekMatchers.get(pattern);
  }

  /**
   * Gets the month matcher of the given sub-pattern.
   */
  public ValueMatcher getMonthMatcher(int pattern) {
    return monthMatchers.get(pattern);
  }

  private void parse(String pattern) throws InvalidPatternException {
    originalPattern = pattern;
    SchedulingPattern sp = this;
    // The lists are cleared first so that parsing always rebuilds all sub-patterns from scratch.
    sp.minuteMatchers.clear();
    sp.hourMatchers.clear();
    sp.dayOfMonthMatchers.clear();
    sp.monthMatchers.clear();
    sp.dayOfWeekMatchers.clear();
    sp.patternCount = 0;

    String sPatterns = pattern;

    // Reduce.
    List<String> patterns = Arrays.asList(StringUtil.split(pattern, "|", false, true, false));
    for (String v : patterns) {
      SchedulingPattern sp2 = this;

      // If random, expand pattern for kept one.
      if (v.contains("?")) {
        // Counts the "?start-end" occurrences. A '?' with no digits on both sides of a hyphen
        // gives 0 and is rejected.
        long count = Pattern.compile(".*?(\\?\\d+-\\d+).*?").matcher(v).results().count();

        if (count == 0) {
          throw new InvalidPatternException("Random cron pattern missing either start or end of interval");
        } else {
          String vStep = v;
          for (int i = 0; i < count; i++) {
            // Each pass replaces the first remaining "?start-end" with a number, so count passes
            // expand them all.
            Matcher mr = Pattern.compile(".*?(\\?\\d+-\\d+).*?").matcher(vStep);
            if (mr.matches()) {
              // Random syntax, i.e: ?30-60  for minute spreading.
              Matcher mr2 = Pattern.compile("\\?(\\d+)-(\\d+)").matcher(mr.group(1));
              if (mr2.matches()) {
                int min = Integer.parseInt(mr2.group(1));
                int max = Integer.parseInt(mr2.group(2));

                // The drawn value lies in [min, max), so "?30-60" gives 30 to 59, fixed when the
                // pattern is parsed. max must exceed min, or nextInt throws
                // IllegalArgumentException. The value is range checked only later, so "?50-70" in
                // the minute field fails only on some draws.
                vStep = vStep.replaceFirst("(\\?\\d+-\\d+)",
                    Integer.toString(min + new Random().nextInt(max - min)));
              }
            } else {
              // Should never happen (unexpected pattern error internal)
              throw new InvalidPatternException("Unexpected pattern error.");
            }
          }

          v = vStep;
        }
      }

      this.pattern = v;

      // Now we have at least 1, reduce to single ones.
      RestMdmSerieFunctions st = new RestMdmSerieFunctions(this.pattern, " \t");
      // Tokens are taken in the order minute, hour, day of month, month, day of week.
      if (st.countTokens() != 5) {
        throw new InvalidPatternException("Invalid number of tokens in pattern. Should be 5.");
      }
      sp2.minuteMatchers.add((parseField(st.nextToken(), 0, 59, Collections.emptyList())));
      sp2.hourMatchers.add((parseField(st.nextToken(), 0, 23, Collections.emptyList())));
      sp2.dayOfMonthMatchers.add((parseField(st.nextToken(), 1, 31, Collections.emptyList())));
      sp2.monthMatchers.add((parseField(st.nextToken(), 1, 12, SchedulingPattern.monthNames)));
      sp2.dayOfWeekMatchers.add((parseField(st.nextToken(), 0, 6, SchedulingPattern.dayNames)));

      sp2.patternCount++;
    }
  }

  private ValueMatcher parseField(
      String field,
      int min,
      int max,
      List<String> replacements) throws InvalidPatternException {
    // Asterisk ?
    if (field.equals("*")) {
      return new AlwaysMatcher();
    }

    // Step"?
    RestMdmSerieFunctions interval = new RestMdmSerieFunctions(field, "/");
    // More than one '/' is rejected.
    if (interval.countTokens() <= 0 || interval.countTokens() > 2) {
      throw new InvalidPatternException("Pattern of step value is incorrect. Should be */y.");
    }

    // List?
    List<Integer> values = parseValues(interval.nextToken(), min, max, replacements);
    // Names are already indexes here, and the range check applies before any step.
    SchedulingPattern.checkRange(values, min, max);

    // List with increment?
    if (interval.countTokens() == 2) {
      values = applyStep(values, interval.nextToken(), min, max);
    }

    return new ListMatcher(values);
  }

  private static void checkRange(List<Integer> values, int min, int max)
      throws InvalidPatternException {
    for (int value : values) {
      if (value < min || value > max) {
        throw new InvalidPatternException(
            String.format("Value outside valid range. value=%s, min=%s, max=%s", value, min, max));
      }
    }
  }

  /**
   * A range is tested before a list, so "1-3,5" is parsed as a range and then fails on "3,5".
   */
  private List<Integer> parseValues(String field, int min, int max, List<String> replacements)
      throws InvalidPatternException {

    // Asterisk (always accepted)?
    if (field.equals("*")) {
      return SchedulingPattern.range(min, max);
    }

    // Range ?
    if (field.contains("-")) {
      return parseRange(field, replacements);
    }

    // List?
    if (field.contains(",")) {
      return parseList(field, replacements);
    }

    // Value
    return List.of(parseValue(field, replacements));
  }

  // List is comma separated
  private List<Integer> parseList(String field, List<String> replacements)
      throws InvalidPatternException {
    // If any entry is not an integer, all entries are parsed again untrimmed. For example,
    // "jan,feb" gives 1 and 2.
    try {
      // Try parsing as normal ints.
      return Stream.of(field.split(","))
          .map(String::trim)
          .map(Integer::parseInt)
          .collect(Collectors.toList());
    } catch (@SuppressWarnings("unused") NumberFormatException nfe) {
      // Try by parsing by replacements.
      List<Integer> list = new ArrayList<>();
      for (String value : field.split(",")) {
        list.add(parseValue(value, replacements));
      }

      return list;
    }
  }

  // Range has dash separating start and end
  private List<Integer> parseRange(String field, List<String> replacements)
      throws InvalidPatternException {
    // catch 2a-2b
    Matcher matcher = Pattern.compile("(.+)-(.+)").matcher(field);

    // Matches?
    if (matcher.matches()) {
      // Both ends are inclusive, so "2-4" gives 2, 3 and 4. A start above the end gives an empty
      // list, and that field never matches.
      return SchedulingPattern.range(
          parseValue(matcher.group(1), replacements),
          parseValue(matcher.group(2), replacements));
    } else {
      throw new InvalidPatternException("Incorrect range interval pattern");
    }
  }

  // This is a single value, or a replacement
  private static int parseValue(String value, List<String> replacements)
      throws InvalidPatternException {
    // Names must match exactly, including case.
    if (replacements.contains(value)) {
      return replacements.indexOf(value);
    } else {
      try {
        return Integer.parseInt(value);
      } catch (@SuppressWarnings("unused") NumberFormatException nfe) {
        throw new InvalidPatternException(String.format("Unknown cron pattern value '%s'.", value));
      }
    }
  }

  // Build list
  private static List<Integer> range(int start, int end) {
    // end is inclusive, so range(1, 3) gives [1, 2, 3].
    return IntStream.range(start, end + 1).boxed().collect(Collectors.toList());
  }

  // Apply step to values.
  private static List<Integer> applyStep(List<Integer> values, String step, int min, int max)
      throws InvalidPatternException {
    // Try parsing as integer step value.
    try {
      Integer.parseInt(step);
    } catch (@SuppressWarnings("unused") NumberFormatException nfe) {
      throw new InvalidPatternException("Step parameter must be a number.");
    }

    int increment = Integer.parseInt(step);

    // Step > 0 ?
    if (increment <= 0) {
      throw new InvalidPatternException("Step parameter must be greater than zero.");
    }

    // Step within range?
    if (increment < min || increment > max) {
      // The step must lie in the field's own range, so a month step must be 1 to 12.
      throw new InvalidPatternException(String.format(
          "Step parameter is not within valid range (%s < %s > %s).",
          min,
          increment,
          max));
    }

    List<Integer> answer = new ArrayList<>();
    for (Integer value : values) {
      if (value % increment == 0) {
        answer.add(value);
      }
    }

    return answer;
  }

  /**
   * Indicates whether this pattern is matching or not the specified
   * time value.
   *
   * @param millis The timestamp in milliseconds to test.
   * @return True if this pattern is due.
   */
  public final boolean isDue(long millis) {
    // Run once?
    // Check if we should cause the completion call,
    // else make a normal action.
    if (isSpent()) {
      // This path fires once, on the first call at or after scheduledTime. Because isDue sets
      // hasRun, a second call returns false.
      long time = millis;
      SchedulingPattern sp = this;
      if (sp.hasRun || sp.scheduledTime > time) {
        // Has been executed.
        return false;
      }

      // Has not executed yet.
      sp.hasRun = true;
      return true;
    }

    // Make a test on the current time property.
    Calendar cal = Calendar.getInstance();
    // Calendar.getInstance uses the default time zone, so the fields are matched in local time.
    cal.setTime(new Date(millis));

    boolean answer = false;

    // Stop at the first matching sub-pattern.
    for (int i = 0; !answer && i < this.patternCount; i++) {
      // MONTH is 0-based, hence +1. DAY_OF_WEEK is 1 for Sunday, hence -1. Day of month and day of
      // week must both match.
      answer = minuteMatchers.get(i).match(cal.get(Calendar.MINUTE))
          && hourMatchers.get(i).match(cal.get(Calendar.HOUR_OF_DAY))
          && dayOfMonthMatchers.get(i).match(cal.get(Calendar.DAY_OF_MONTH))
          && monthMatchers.get(i).match((cal.get(Calendar.MONTH) + 1))
          && dayOfWeekMatchers.get(i).match((cal.get(Calendar.DAY_OF_WEEK) - 1));
    }

    return answer;
  }

  /**
   * Returns the last parsed pattern, with random values expanded.
   * For a pattern created with {@link #ofTime(long)} this is null.
   *
   * @return The pattern for this scheduling pattern.
   */
  protected String getPattern() {
    return pattern;
  }

  /**
   * Gets the original pattern that are used for this pattern.
   *
   * @return The original pattern.
   */
  public String getOriginalPattern() {
    return originalPattern;
  }

  /**
   * Is this pattern recurring?
   * A pattern is recurring only if is does not run
   * with the 'once' as pattern.
   *
   * @return The recurrent state of the pattern, true for recurring,
   *     false for not recurring.
   */
  public boolean isRecurring() {
    // The comparison ignores case.
    return (!"once".equalsIgnoreCase(originalPattern));
  }

  /**
   * Reschedule for next run.
   *
   * @param unixtimestamp The time in milliseconds at which to run, or -1 to clear.
   */
  public final void reschedule(long unixtimestamp) {
    // Clearing hasRun makes isSpent true again for a recurring pattern until that time has fired.
    scheduledTime = unixtimestamp;
    hasRun = false;
  }

  /**
   * Is spent?
   * True if the pattern is set to run once (the value once is set),
   * or if scheduledTime is set and the pattern has not run since.
   *
   * @return True if the pattern runs by its scheduled time, false otherwise.
   */
  public final boolean isSpent() {
    // A "once" pattern is always spent. A recurring one is spent only while a time is set and has
    // not yet fired, after which the matchers apply again.
    return !((!"once".equalsIgnoreCase(originalPattern)) && (scheduledTime == -1 || hasRun));
  }

}
