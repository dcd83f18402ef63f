/*
 * Runs DM commands with its own execute and keeps the parent's command building, so every DM
 * export and import passes through here. Before running, an export command (one containing dexp)
 * that has no TABLES= argument gets SCHEMAS= plus the configured schema appended. Standard output
 * is logged line by line rather than discarded. Exit code 2 is accepted as success alongside 0.
 */
package com.telvirel.personalmatters.management.service.backUp.command;

import com.telviRel.framework.exception.ApiException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 不同数据库的数据备份和恢复
 *
 */
public class DmBackupAndRestoreCommand extends DefaultBackupAndRestoreCommand {
	
	private static final Logger log = LoggerFactory.getLogger(DmBackupAndRestoreCommand.class);
	
	@Override
	protected boolean execute(String command) {
    	log.info("cmd：" + command);
    	
    	// For example, a backup through exp(null, file) builds no TABLES= part, so SCHEMAS=public
    	// is added when the schema is public. A table export already has TABLES= and is left as it
    	// is.
    	if (command.indexOf("TABLES=") == -1 && command.indexOf("dexp") != -1) {
        	command += " SCHEMAS=" + BackupAndRestoreConfigCommand.DB_SCHEMA; // 一键导出全部schema下的表
    	}
    	
        try {
			String[] commond = null;
			if (SystemUtils.IS_OS_WINDOWS) {
				commond = new String[]{ "cmd", "/c", command };
			} else {
				commond = new String[]{ "/bin/sh", "-c", command };
			}
			log.info("cmd111111：" + command+",====getCmdPath==="+getCmdPath());
			Process exec = Runtime.getRuntime().exec(commond, null, new File(this.getCmdPath()));
			log.info("22222222：");
			new Thread(()->{
				InputStreamReader isr1 = new InputStreamReader(exec.getInputStream());
                BufferedReader br1 = new BufferedReader(isr1);
                String line1 = null;
                log.info("3333:=============================");
                try {
                    while ((line1 = br1.readLine()) != null) {
                        log.info(line1);
                    }
                } catch (Exception e1) {
                	e1.printStackTrace();
                }
			}).start();
			log.info("4444:=============================");
			StringBuffer errOut = new StringBuffer();
			Thread errThread = readErrors(exec, errOut);
            // This code decides the result below: 0 or 2 return true, and any other value throws
            // with the collected stderr text, which the catch wraps again.
            int res = exec.waitFor();
            errThread.join();
            log.info("55555：res==="+res+"======exitValue====="+exec.exitValue());
            InputStream stderr = exec.getErrorStream();
            exec.destroy();
            
            // 退出码 2 不视为失败
            if (res != 0&&res!=2){
                InputStreamReader isr = new InputStreamReader(stderr);
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                StringBuffer error = new StringBuffer();
                error.append("命令执行失败，原因：");
                error.append(errOut);
                throw new ApiException(error.toString());
            }
            
            return true;
        } catch (Exception e) {
        	e.printStackTrace();
            throw new ApiException("数据库备份失败", e);
        }
    }

}
