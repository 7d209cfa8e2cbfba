/*
 * Numeric custom attachment type codes. FaceInviteAttachment uses FaceInvite (8), and
 * CustomAttachment.toJson writes the chosen code into the type field.
 */
package com.mivonex.android.message.msgViewHolder;

public interface CustomAttachmentType {
    /**
     * 类型定义
     */
    public static final int Guess = 1;
    public static final int SnapChat = 2;
    public static final int Sticker = 3;
    public static final int RTS = 4;
    public static final int RedPacket = 5;
    public static final int OpenedRedPacket = 6;
    public static final int Operation = 7;//手术直播
    public static final int FaceInvite = 8;//远程面诊邀请
    public final static int MultiRetweet = 15;//组合转发
}
