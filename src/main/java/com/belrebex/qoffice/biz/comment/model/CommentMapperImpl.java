/*
 * Converts comment attachments between the protocol's AttachmentInfo and the task screens'
 * AttachmentVO, copying field by field in each direction, with null mapped to null. The two
 * directions carry the same six fields (type, size, source, name, small and original URL), so a VO
 * sent out and read back keeps only those.
 */
package com.belrebex.qoffice.biz.comment.model;

import com.belrebex.protocol.commentstruct.AttachmentInfo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

public class CommentMapperImpl extends CommentMapper {

    /**
     * The protocol's lower-case filesize and filetype getters feed the VO's fileSize and fileType;
     * every other field keeps its name.
     */
    @Override
    public AttachmentVO aceToVo(AttachmentInfo attachmentInfo) {
        // A null info gives null rather than an empty VO.
        if ( attachmentInfo == null ) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        attachmentVO.setFileSize( attachmentInfo.getFilesize() );
        attachmentVO.setFileType( attachmentInfo.getFiletype() );
        attachmentVO.setName( attachmentInfo.getName() );
        attachmentVO.setOriginalUrl( attachmentInfo.getOriginalUrl() );
        attachmentVO.setSmallUrl( attachmentInfo.getSmallUrl() );
        attachmentVO.setSource( attachmentInfo.getSource() );

        return attachmentVO;
    }

    /**
     * fileId, orgId, userId, code, nid, md5 and type have no VO field and keep their defaults.
     */
    @Override
    public AttachmentInfo voToAce(AttachmentVO taskAttachmentInfo) {
        if ( taskAttachmentInfo == null ) {
            return null;
        }

        AttachmentInfo attachmentInfo = new AttachmentInfo();

        attachmentInfo.setFiletype( taskAttachmentInfo.getFileType() );
        attachmentInfo.setFilesize( taskAttachmentInfo.getFileSize() );
        attachmentInfo.setSource( taskAttachmentInfo.getSource() );
        attachmentInfo.setName( taskAttachmentInfo.getName() );
        attachmentInfo.setSmallUrl( taskAttachmentInfo.getSmallUrl() );
        attachmentInfo.setOriginalUrl( taskAttachmentInfo.getOriginalUrl() );

        return attachmentInfo;
    }
}
