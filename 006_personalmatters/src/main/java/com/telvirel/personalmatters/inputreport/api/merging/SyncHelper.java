/*
 * Relays import progress from a worker to a websocket client. A worker calls updateSyncStep to
 * store the step in the shared SYNC_STEP counter and notify a monitor object, while sendWs,
 * waiting on that same object, sends each step higher than the last one it sent with "over" 0 and
 * stops after sending 100 with "over" 1. Each public method returns at once unless noMiddleware()
 * is true, and initSyncStep must run first.
 */
package com.telvirel.personalmatters.inputreport.api.merging;

import com.telvirel.personalmatters.management.util.WebSocketServerForTfshow;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SyncHelper {

    /**
     * Null until initSyncStep runs.
     */
    public static AtomicInteger SYNC_STEP;

    public static void initSyncStep() {
        if (!noMiddleware()) {
            return;
        }

        // 数据导入进度(表格)
        SYNC_STEP = new AtomicInteger(0);

    }

    public static void sendWs(Object syncObject) throws InterruptedException {
        if (!noMiddleware()) {
            return;
        }

        boolean done = false;
        int lastStep, currentStep;
        lastStep = 0;
        currentStep = 0;

        synchronized (syncObject) {
            while (!done) {
                // Blocks until updateSyncStep notifies on this same object; a step already set
                // past lastStep is read without waiting.
                if (SYNC_STEP.get() <= lastStep) {
                    syncObject.wait();
                }

                currentStep = SYNC_STEP.get();
                // Steps that are not higher are skipped: after sending 40, a later 30 sends
                // nothing. Steps overwritten between wakeups are never sent.
                if (currentStep != 100 && currentStep > lastStep) {
                    lastStep = currentStep;
                    Map<String, Object> syncMap;
                    //向前端发送进度
                    syncMap = new HashMap<>();
                    syncMap.put("importStep", currentStep);
                    syncMap.put("over", 0);
                    WebSocketServerForTfshow.send(syncMap);
                } else if(currentStep == 100) {//发送最后一条信息
                    Map<String, Object> syncMap = new HashMap<>();
                    syncMap.put("importStep", currentStep);
                    syncMap.put("over", 1);
                    WebSocketServerForTfshow.send(syncMap);
                    done = true;
                }
            }
        }



    }

    /**
     * 同步进度
     * */
    public static void updateSyncStep(int syncStep, Object syncObject){
        if (!noMiddleware()) {
            return;
        }

        // The value is stored before notifying, so the woken sender reads the new step.
        SYNC_STEP.set(syncStep);

        synchronized (syncObject) {
            syncObject.notify();
        }
    }

    private static boolean noMiddleware() {
        return WebSocketServerForTfshow.noMiddleware();
    }


}
