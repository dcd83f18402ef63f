/*
 * Service contract for Attachment records that adds two path lookups to the IBaseService
 * operations; AttachmentService implements both.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.pojo.Attachment;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

public interface IAttachmentService extends IBaseService<Attachment> {


	String getRelativeTempUserPath();

	String getStorePath();

}
