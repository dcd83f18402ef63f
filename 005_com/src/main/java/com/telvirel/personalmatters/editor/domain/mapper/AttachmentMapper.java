/*
 * MyBatis mapper for Attachment rows. @Mapper registers it, and it adds nothing beyond what
 * MyMapper<Attachment> declares.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.Attachment;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AttachmentMapper extends MyMapper<Attachment> {

}
