/*
 * Unchecked migration error whose message is plain text, text with a table name filled in, or text
 * followed by another exception's message.
 */
package com.telvirel.personalmatters.management.service.datamigration.exception;

public class DataMigrationException extends RuntimeException{

    public DataMigrationException(String errorMsg) {
        super(errorMsg);
    }

    public DataMigrationException(String errorMsg, String tableName){
        // Every %TABLE_NAME% marker in the text is replaced by the given name.
        super(errorMsg.replace("%TABLE_NAME%",tableName));
    }

    public DataMigrationException(String errorMsg, Exception e){
        // Only the other exception's message is appended; it is not kept as the cause.
        super(errorMsg + "\n错误日志：\n" + e.getMessage());
    }

}
