/*
 * Keeps a process-wide running flag for each operation kind, so a caller can refuse to start one
 * that is already marked as running. Callers check canStart, call markInProgress before the work
 * and call markCompleted after it. An operation that was never marked counts as not running.
 */
package com.fenmevia.imageprocessing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class OperationGate {

    /**
     * True while an operation runs and false once it completes; the map is synchronized so threads
     * can update flags concurrently.
     */
    private static Map<Operation, Boolean> operationStates = Collections.synchronizedMap(new HashMap<>());

    public enum Operation {
        PROCESS_IMAGE,
        MATCH_FACE,
        PROCESS_IMAGE_MATCH_FACE,
        VERIFY_CUSTOMER,
        COMPLETE_OPERATION,
        CUSTOM_PRODUCT_EXECUTION,
        PROCESS_IMAGE_MATCH_VIDEO,
        PROCESS_GENERIC_API_CALL
    }


    public static void markInProgress(Operation operation) {
        operationStates.put(operation, true);
    }

    public static void markCompleted(Operation operation) {
        operationStates.put(operation, false);
    }

    private static boolean isInProgress(Operation operation) {
        Boolean state = operationStates.get(operation);
        // A missing entry gives null, which reads as not running, so a never-marked operation does
        // not throw on unboxing.
        return state != null && state;
    }

    public static boolean canStart(Operation operation) {
        switch (operation) {
            case PROCESS_GENERIC_API_CALL:
            case PROCESS_IMAGE_MATCH_VIDEO:
            case CUSTOM_PRODUCT_EXECUTION:
            case COMPLETE_OPERATION:
            case VERIFY_CUSTOMER:
            case PROCESS_IMAGE_MATCH_FACE:
            case MATCH_FACE:
            case PROCESS_IMAGE:
                // Every constant of the enum is listed above, so this branch decides all of them.
                return !isInProgress(operation);

            default:
                return true;

        }
    }


}
