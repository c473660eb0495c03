/*
 * Represents one trading window as a pair of Quartz cron strings, start and stop. The raw strings
 * go through get/set for storage. returnStart and returnStop pass each string through
 * toStringField and toDateTime to show the next firing after now, evaluated in UTC, as HH:mm.
 * Equality and hashing use both strings, and mockSchedule builds a one-item sample schedule.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import org.quartz.CronExpression;

public class BotScheduleItem implements Serializable {

  private static final long serialVersionUID = -4845109043322416312L;
  private String start = "";
  private String stop = "";
  
  public BotScheduleItem() {
    
  }

  public String getStart() {
    return start;
  }

  /**
   * Recomputed from the current clock on every call, so the result moves forward as firings pass.
   */
  public String returnStart() {
    return toStringField(start);
  }
  
  public void setStart(String start) {
    this.start = start;
  }

  public String getStop() {
    return stop;
  }

  public String returnStop() {
    return toStringField(stop);
  }
  
  public void setStop(String stop) {
    this.stop = stop;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    
    BotScheduleItem other = (BotScheduleItem) obj;
    
    if (start == null) {
      if (other.start != null)
        return false;
    } else if (!start.equals(other.start))
      return false;
    
    if (stop == null) {
      if (other.stop != null)
        return false;
    } else if (!stop.equals(other.stop))
      return false;
    
    return true;
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same two fields equals compares; it tolerates nulls.
    return Objects.hash(start, stop);
  }

  public static ArrayList<BotScheduleItem> mockSchedule() {
    ArrayList<BotScheduleItem> items = new ArrayList<BotScheduleItem>();
    
    {
      BotScheduleItem item = new BotScheduleItem();
      
      // At 10:58:40 UTC this gives 11:00:40 and the cron "0 00 11 ? * * *", which fires daily at
      // 11:00:00 UTC because the seconds are dropped. The stop, one minute later, becomes "0 01 11
      // ? * * *". Near midnight plusMinutes rolls the hour over, so 23:59 becomes 00:01.
      LocalDateTime start = LocalDateTime.now(ZoneId.of("UTC")).plusMinutes(2);
      item.setStart(String.format("0 %02d %02d ? * * *", start.getMinute(), start.getHour()));
      
      LocalDateTime stop = start.plusMinutes(1);
      item.setStop(String.format("0 %02d %02d ? * * *", stop.getMinute(), stop.getHour()));
      
      items.add(item);
    }
    
    return items;
  }
  
  /**
   * Returns the next firing after now, in UTC. A parse error, or no future firing, throws an
   * IllegalArgumentException.
   */
  private LocalDateTime toDateTime(String cron) {
    try {
      CronExpression expr = new CronExpression(cron);
      // Pins evaluation to UTC so the cron hours line up with the UTC clock used in mockSchedule.
      expr.setTimeZone(TimeZone.getTimeZone("UTC"));
      
      return LocalDateTime.ofInstant(expr.getNextValidTimeAfter(new Date()).toInstant(), ZoneId.of("UTC"));
    } catch (Exception ex) {
      throw new IllegalArgumentException(ex);
    }
  }
  
  /**
   * Formats the next firing as "HH:mm". An invalid cron, or one with no future firing, shows an
   * empty string.
   */
  private String toStringField(String value) {
    try {
      LocalDateTime start = toDateTime(value);
      return String.format("%02d:%02d", start.getHour(), start.getMinute());
    } catch (Exception ex) {
      return "";
    }
  }
}
