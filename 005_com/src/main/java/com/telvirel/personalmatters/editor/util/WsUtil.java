/*
 * Pushes progress percentages for a long task to the current user over WebSocketServer, addressed
 * by the token from AuthUtil.getUser(). start sends step "0" and returns a Helper sized by total,
 * and write is called once per finished unit. end sends the final "100" unless write or an earlier
 * end already did. Send failures are printed and swallowed, so progress reporting never interrupts
 * the task.
 */
package com.telvirel.personalmatters.editor.util;

import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WsUtil {


    public static Helper start(int total){
        Map<String, Object> syn_map = new HashMap<>();
        syn_map.put("step", "0");
        syn_map.put("over",0);
        try {
            WebSocketServer.sendInfoToOneAddLock(AuthUtil.getUser().getToken(), syn_map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newHelper(total);
    }

    public static void end(Helper helper){
        // The end flag makes a repeat call, or a call after write reached 100, send nothing.
        if(helper.end){
            return;
        }
        helper.setEnd(true);
        Map<String, Object> syn_map = new HashMap<>();
        syn_map.put("step", "100");
        syn_map.put("over", 1);
        try {
            WebSocketServer.sendInfoToOneAddLock(AuthUtil.getUser().getToken(), syn_map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void write(Helper helper){
        AtomicInteger stepIndex = helper.getStepIndex();
        int total = helper.getTotal();
        // The percentage is index*100/total, formatted to two decimals: with total 4 the steps are
        // "25.00", "50.00", "75.00", then "100.00". With total 0 the string is "Infinity", and
        // calls beyond total give values above 100 that are sent with over 0.
        String step = String.format("%.2f", Double.valueOf(stepIndex.incrementAndGet()) * 100 / total);
        Map<String, Object> syn_map = new HashMap<>();
        // Only an exact "100.00" string finishes the run. It is sent as "100" and end is set, so a
        // later end call sends nothing.
        if (!"100.00".equals(step)) {
            syn_map.put("step", step);
            syn_map.put("over",0);
        } else {
            syn_map.put("step", "100");
            syn_map.put("over",1);
            helper.setEnd(true);
        }
        try {
            WebSocketServer.sendInfoToOneAddLock(AuthUtil.getUser().getToken(), syn_map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    private static Helper newHelper(int total){
        return new Helper(total);
    }


  public static class Helper {

        private AtomicInteger stepIndex = new AtomicInteger();
        private int total;
        private boolean end;

      public AtomicInteger getStepIndex() {
          return stepIndex;
      }

      public void setStepIndex(AtomicInteger stepIndex) {
          this.stepIndex = stepIndex;
      }

      public int getTotal() {
          return total;
      }

      public void setTotal(int total) {
          this.total = total;
      }

      public boolean isEnd() {
          return end;
      }

      public void setEnd(boolean end) {
          this.end = end;
      }

      public Helper(int total) {
          this.total = total;
          this.end = false;
      }
  }

}
