/*
 * Checks whether a camera scanning service is registered, stops its processes, gives back the
 * relative location of its zipped driver package, and runs shell commands. Results come back as
 * ReturnMsg payloads, with 1 and 0 marking the two outcomes. Every OS branch tests
 * SystemUtils.IS_OS_WINDOWS: off Windows the install check answers 1 at once, and process handling
 * uses ps and killall instead of tasklist and taskkill. killCameraDriver needs killTask to finish
 * before aliveProcess scans the process list.
 */
package com.telvirel.personalmatters.management.api.driver;

import com.telviRel.framework.vo.ReturnMsg;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 高清扫描仪驱动 控制器
 * 
 */
@Api(tags = "系统管理-高扫驱动")
@RestController
@RequestMapping(value = "/API/driver")
public class DriverController {

	private final String REG_CAMERA_SERVICE = "cameraservicetis";

	@ApiOperation(value = "判断是否安装了扫描驱动")
	@PostMapping(value = "/haveCameraDriver")
	public ReturnMsg haveCameraDriver() {
		// There is no registry to read off Windows, so the check gives the same answer 1 as a
		// found key, without looking.
		if (!SystemUtils.IS_OS_WINDOWS) {
			//兼容非windows环境
			return ReturnMsg.consSuccess(1);
		}
		try {
			// 注册表根键 0x80000000
			List regs = WinRegistry.subKeysForPath(Integer.MIN_VALUE, REG_CAMERA_SERVICE);
			// Any subkey under the key counts as found; an empty list falls through to the final
			// return of 0.
			if (!regs.isEmpty()){
				return ReturnMsg.consSuccess(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed registry lookup still returns a success message, with payload 0, the same
			// as an empty result.
			return ReturnMsg.consSuccess(0);
		}
		return ReturnMsg.consSuccess(0);
	}

	@ApiIgnore
	@ApiOperation(value = "关闭对应服务", notes = "关闭对应服务")
	@PostMapping(value = "/killCameraDriver")
	public ReturnMsg killCameraDriver() {
		killTask("CameraServiced.exe");
		killTask("CameraService.exe");
		// Both kill commands have already finished here. aliveProcess returns true when the name
		// is absent from the listing, so payload 0 comes back only when neither name appears.
		boolean CameraServiced = aliveProcess("CameraServiced.exe");
		boolean CameraService = aliveProcess("CameraService.exe");
		if (CameraServiced && CameraService) {
			return ReturnMsg.consSuccess(0);
		}
		return ReturnMsg.consSuccess(1);
	}

	private boolean aliveProcess(String taskName) {
		try{
			Runtime rn = Runtime.getRuntime();
			Process p = null;
			if (SystemUtils.IS_OS_WINDOWS) {
				p = rn.exec("cmd /c tasklist");
			} else {
				//兼容非windows环境
				p = rn.exec("ps -ef");
			}

			// Lines are joined with no separator and searched as a substring, so the name can
			// match anywhere in the combined output. An IOException ends in the final false.
			try (BufferedReader br = new BufferedReader(new InputStreamReader(
					p.getInputStream()))) {
			String str = "";
			StringBuffer sb = new StringBuffer();
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}
			if (sb.toString().indexOf(taskName) == -1) {
				return true;
			} else {
				return false;
			}
			} finally {
				p.destroy();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	private void killTask(String taskName) {
		try {
			Runtime rn = Runtime.getRuntime();
			Process p = null;
			if (SystemUtils.IS_OS_WINDOWS) {
				// /f forces termination and /t also ends child processes; killall receives only
				// the process name.
				p = rn.exec(new String[] { "cmd", "/c", "taskkill", "/f",
						"/t", "/im", taskName });
			} else {
				//兼容非windows环境
				p = rn.exec(new String[] { "killall", taskName });
			}
			// Blocks until the kill command exits, so the later listing reflects its effect. An
			// interrupt is only printed and the method returns.
			while (p.isAlive()) {
				p.waitFor();// 不断等待
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@ApiIgnore
	@ApiOperation(value = "下载驱动压缩包", notes = "下载驱动压缩包")
	@PostMapping(value = "/downloadCameraService")
	public ReturnMsg help() {
		// Only a relative location under static is returned; no file is read or checked here.
		String path = "static" + File.separator + "driver" + File.separator
				+ "CameraService.zip";
		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("path", path);
		returnMap.put("filename", "CameraService.zip");
		return ReturnMsg
				.consSuccess(returnMap, "导出成功。");

	}

	@ApiIgnore
	@ApiOperation(value = "启动对应服务", notes = "启动对应服务")
	@PostMapping(value = "/startCameraDriver")
	public ReturnMsg startCameraDriver() {
		execute("");
		return ReturnMsg.consSuccess(1);
	}


	public Map<String, String> execute(String command) {
		Map<String, String> result = new HashMap<>();
		System.out.println("cmd：" + command);

		try {
			String[] commond = {"/bin/sh","-c", command};

			// The command always runs through /bin/sh -c, whatever the platform.
			Process exec = Runtime.getRuntime().exec(commond);
			String inStr = consumeInputStream(exec.getInputStream());
			String errStr = consumeInputStream(exec.getErrorStream());
			// Standard output is drained fully, then standard error, and then the exit code is
			// read. Code 0 puts stdout, or a default text when it is blank, under "success"; any
			// other code puts stderr under "error"; an exception puts its message under "error".
			int res = exec.waitFor();
			exec.destroy();
			if (res == 0) {
				result.put("success", StringUtils.isBlank(inStr) ? "执行成功。" : inStr);
			} else {
				System.out.println("waitForCode : " + res);
				result.put("error", errStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.put("error", e.getMessage());
		}
		return result;
	}
	/**
	 * 消耗inputstream，并返回输出的内容
	 */
	public static String consumeInputStream(InputStream in) {
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		String s;
		StringBuilder sb = new StringBuilder();
		try {
			while ((s = br.readLine()) != null) {
				System.out.println(s);
				// Lines are joined by single spaces, so "a" then "b" gives "a b"; each line is
				// also printed.
				sb.append(sb.length() > 0 ? " " : "").append(s);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}



}
