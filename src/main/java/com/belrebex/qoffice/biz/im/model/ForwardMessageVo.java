/*
 * Holds one chat message being forwarded: an int type code, text content, two flags, optional file
 * paths and payload objects picked by the type code. Callers fill it either through initExtra,
 * which parses a JSON extra string into the payload matching type, or through the setters. It then
 * travels between Android components as a Parcelable. writeToParcel emits a fixed header followed
 * by whichever payloads are non-null, and the Parcel constructor reads the same header, then
 * decides from type (plus isOutSide for paths) which single payload to rebuild, so both sides
 * depend on the same field order and type codes.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.model.DiskFileShareVo;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;

public class ForwardMessageVo implements Parcelable {
    /**
     * Numeric message kind that selects which payload field initExtra fills and which one the
     * Parcel constructor reads. Several codes share one payload; for example 5, 37 and 43 all map
     * to disk.
     */
    private int type;
    /**
     * Starts empty, so a default-constructed instance returns "" from getContent. initExtra,
     * setContent and the Parcel constructor overwrite it with whatever value they are given.
     */
    private String content = "";

    /**
     * Set by initExtra or setBida and carried through the Parcel as a 1 or 0 int.
     */
    private boolean isBida;
    /**
     * initExtra never touches this flag; only setOutSide and the Parcel constructor change it. On
     * reading, it decides together with type whether paths are read.
     */
    private boolean isOutSide;
    /**
     * Stored and returned as the same array instance, with no copy made on set or get.
     */
    private String[] paths;

    /**
     * Payload fields, each filled for specific type codes (picture for 2, audio for 3, vote for 6
     * and so on). A field stays null unless that code is parsed or read, or a setter assigns it.
     */
    private PictureVo picture;
    private AudioVo audio;
    private DiskVo disk;
    private ImVoteVo vote;
    private CardVo card;
    private AssistantVo assistant;
    private SmileVo smile;
    private MailVo mailVo;
    private MultiImageTxtVo multiImageTxtVo;
    private ImScheduleVo scheduleVo;
    private LogVo logVo;
    private StepVo stepVo;
    private PositionVo positionVo;
    private ImTrailVo trailVo;
    private CustomSmileVo customSmileVo;
    /**
     * Raw string payload that initExtra never sets. It comes only from setMultijson or from the
     * Parcel constructor for type 31, and it is parceled only when non-empty.
     */
    private String multijson;
    private VedioVo vedioVo;
    private PersonalCardVo personalCardVo;
    private BirthCardVo birthCardVo;
    private TextVo textVo;
    private DiskFileShareVo diskFileShareVo;

    public AssistantVo getAssistant() {
        return assistant;
    }

    public AudioVo getAudio() {
        return audio;
    }

    public BirthCardVo getBirthCardVo() {
        return birthCardVo;
    }

    public CardVo getCard() {
        return card;
    }

    public String getContent() {
        return content;
    }

    public CustomSmileVo getCustomSmileVo() {
        return customSmileVo;
    }

    public DiskVo getDisk() {
        return disk;
    }

    public DiskFileShareVo getDiskFileShareVo() {
        return diskFileShareVo;
    }

    public LogVo getLogVo() {
        return logVo;
    }

    public MailVo getMailVo() {
        return mailVo;
    }

    public MultiImageTxtVo getMultiImageTxtVo() {
        return multiImageTxtVo;
    }

    public String getMultijson() {
        return multijson;
    }

    /**
     * Returns the stored array itself, so a caller editing its elements changes this message.
     */
    public String[] getPaths() {
        return paths;
    }

    public PersonalCardVo getPersonalCardVo() {
        return personalCardVo;
    }

    public PictureVo getPicture() {
        return picture;
    }

    public PositionVo getPositionVo() {
        return positionVo;
    }

    public ImScheduleVo getScheduleVo() {
        return scheduleVo;
    }

    public SmileVo getSmile() {
        return smile;
    }

    public StepVo getStepVo() {
        return stepVo;
    }

    public TextVo getTextVo() {
        return textVo;
    }

    public ImTrailVo getTrailVo() {
        return trailVo;
    }



    public int getType() {
        return type;
    }

    public VedioVo getVedioVo() {
        return vedioVo;
    }

    public ImVoteVo getVote() {
        return vote;
    }

   /**
    * Sets type, content and isBida, then parses extra with CommonUtils.fromJsonClass into the
    * payload class for that type and stores it in the matching field. For example, type 44 fills
    * textVo, and type 45 or 46 fills diskFileShareVo. Other payload fields keep their current
    * values, and isOutSide and paths are not changed here.
    */
   public void initExtra(int type, String content, String extra, boolean isBida) {
        this.type = type;
        this.content = content;
        this.isBida = isBida;

       // Every case here has a matching case in the Parcel constructor's switch, which rebuilds
       // the same field after parceling. A new type code therefore has to be added here, in
       // writeToParcel's chain and in that switch to survive a round trip.
       switch (type) {
           case 2:
               picture = CommonUtils.fromJsonClass(extra, PictureVo.class);
               break;
           case 3:
               audio = CommonUtils.fromJsonClass(extra, AudioVo.class);
               break;
           case 5:
           case 37:
           case 43:
               disk = CommonUtils.fromJsonClass(extra, DiskVo.class);
               break;
           case 6:
               vote = CommonUtils.fromJsonClass(extra, ImVoteVo.class);
               break;
           case 7:
               card = CommonUtils.fromJsonClass(extra, CardVo.class);
               break;
           case 8:
           case 10:
               assistant = CommonUtils.fromJsonClass(extra, AssistantVo.class);
               break;
           case 12:
               smile = CommonUtils.fromJsonClass(extra, SmileVo.class);
               break;
           case 19:
               multiImageTxtVo = CommonUtils.fromJsonClass(extra, MultiImageTxtVo.class);
               break;
           case 22:
               logVo = CommonUtils.fromJsonClass(extra, LogVo.class);
               break;
           case 24:
               stepVo = CommonUtils.fromJsonClass(extra, StepVo.class);
               break;
           case 26:
               positionVo = CommonUtils.fromJsonClass(extra, PositionVo.class);
               break;
           case 29:
               trailVo = CommonUtils.fromJsonClass(extra, ImTrailVo.class);
               break;
           case 30:
               customSmileVo = CommonUtils.fromJsonClass(extra, CustomSmileVo.class);
               break;
           case 35:
               vedioVo = CommonUtils.fromJsonClass(extra, VedioVo.class);
               break;
           case 16:
               mailVo = CommonUtils.fromJsonClass(extra, MailVo.class);
               break;
           case 17:
           case 27:
               scheduleVo = CommonUtils.fromJsonClass(extra, ImScheduleVo.class);
               break;
           case 40:
               personalCardVo = CommonUtils.fromJsonClass(extra, PersonalCardVo.class);
               break;
           case 44:
               textVo = CommonUtils.fromJsonClass(extra, TextVo.class);
               break;
           case 41:
           case 42:
               birthCardVo = CommonUtils.fromJsonClass(extra, BirthCardVo.class);
               break;
           case 45:
           case 46:
               diskFileShareVo = CommonUtils.fromJsonClass(extra, DiskFileShareVo.class);
               break;
           // Codes without a case, such as 1 or 31, parse nothing, leaving only type, content and
           // isBida updated.
           default:
               break;
       }
    }

    public boolean isBida() {
        return isBida;
    }

    public boolean isOutSide() {
        return isOutSide;
    }

    public void setAssistant(AssistantVo assistant) {
        this.assistant = assistant;
    }

    public void setAudio(AudioVo audio) {
        this.audio = audio;
    }

    public void setBida(boolean bida) {
        isBida = bida;
    }

    public void setBirthCardVo(BirthCardVo birthCardVo) {
        this.birthCardVo = birthCardVo;
    }

    public void setCard(CardVo card) {
        this.card = card;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomSmileVo(CustomSmileVo customSmileVo) {
        this.customSmileVo = customSmileVo;
    }

    public void setDisk(DiskVo disk) {
        this.disk = disk;
    }

    public void setDiskFileShareVo(DiskFileShareVo diskFileShareVo) {
        this.diskFileShareVo = diskFileShareVo;
    }

    public void setLogVo(LogVo logVo) {
        this.logVo = logVo;
    }

    public void setMailVo(MailVo mailVo) {
        this.mailVo = mailVo;
    }

    public void setMultiImageTxtVo(MultiImageTxtVo multiImageTxtVo) {
        this.multiImageTxtVo = multiImageTxtVo;
    }

    public void setMultijson(String multijson) {
        this.multijson = multijson;
    }

    public void setOutSide(boolean outSide) {
        isOutSide = outSide;
    }

    public void setPaths(String[] paths) {
        this.paths = paths;
    }

    public void setPersonalCardVo(PersonalCardVo personalCardVo) {
        this.personalCardVo = personalCardVo;
    }

    public void setPicture(PictureVo picture) {
        this.picture = picture;
    }

    public void setPositionVo(PositionVo positionVo) {
        this.positionVo = positionVo;


    }

    public void setScheduleVo(ImScheduleVo scheduleVo) {
        this.scheduleVo = scheduleVo;


    }

    public void setSmile(SmileVo smile) {
        this.smile = smile;
    }

    public void setStepVo(StepVo stepVo) {
        this.stepVo = stepVo;
    }

    public void setTextVo(TextVo textVo) {
        this.textVo = textVo;
    }

    public void setTrailVo(ImTrailVo trailVo) {
        this.trailVo = trailVo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVedioVo(VedioVo vedioVo) {
        this.vedioVo = vedioVo;
    }

    public void setVote(ImVoteVo vote) {
        this.vote = vote;
    }

    /**
     * Android calls this to rebuild instances. createFromParcel relies on the Parcel constructor
     * reading fields in exactly the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ForwardMessageVo> CREATOR = new Parcelable.Creator<ForwardMessageVo>() {
        @Override
        public ForwardMessageVo createFromParcel(Parcel source) {
            return new ForwardMessageVo(source);
        }

        @Override
        public ForwardMessageVo[] newArray(int size) {
            return new ForwardMessageVo[size];
        }
    };


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Writes a header of type, content and the two flags as 1 or 0 ints, then each non-null part
     * in a fixed order, with no marker for absent parts. The reader cannot see which parts were
     * present and works out what to read from type and isOutSide. For a type 2 outside message
     * with paths and picture set, the stream is int, string, int, int, string array, then
     * picture's own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeInt(isBida ? 1: 0);
        dest.writeInt(isOutSide ? 1: 0);
        // A null array writes nothing at all, not an empty array or a length.
        if (paths != null) {
            dest.writeStringArray(paths);
        }
        if (picture != null) {
            picture.writeToParcel(dest, flags);
        }
        if (audio != null) {
            audio.writeToParcel(dest, flags);
        }
        if (disk != null) {
            disk.writeToParcel(dest, flags);
        }
        if (vote != null) {
            vote.writeToParcel(dest, flags);
        }
        if (card != null) {
            card.writeToParcel(dest, flags);
        }
        if (assistant != null) {
            assistant.writeToParcel(dest, flags);
        }
        if (smile != null) {
            smile.writeToParcel(dest, flags);
        }
        if (mailVo != null) {
            mailVo.writeToParcel(dest, flags);
        }
        if (scheduleVo != null) {
            scheduleVo.writeToParcel(dest, flags);
        }
        if (multiImageTxtVo != null) {
            multiImageTxtVo.writeToParcel(dest, flags);
        }
        if (logVo != null) {
            logVo.writeToParcel(dest, flags);
        }

        if (stepVo != null) {
            stepVo.writeToParcel(dest, flags);
        }
        if (positionVo != null) {
            positionVo.writeToParcel(dest, flags);
        }
        if (trailVo != null) {
            trailVo.writeToParcel(dest, flags);
        }
        if (customSmileVo != null) {
            customSmileVo.writeToParcel(dest, flags);
        }
        // Checked with TextUtils.isEmpty, so both null and "" are skipped, whereas the object
        // parts are skipped only when null.
        if (!TextUtils.isEmpty(multijson)) {
            dest.writeString(multijson);
        }

        if (vedioVo != null) {
            vedioVo.writeToParcel(dest, flags);
        }
        if (personalCardVo != null) {
            personalCardVo.writeToParcel(dest, flags);
        }
        if (birthCardVo != null) {
            birthCardVo.writeToParcel(dest, flags);
        }
        if (textVo != null) {
            textVo.writeToParcel(dest, flags);
        }
        if (diskFileShareVo != null) {
            diskFileShareVo.writeToParcel(dest, flags);
        }

    }

    /**
     * Used together with initExtra or the setters. All payloads start null, content starts empty
     * and both flags start false.
     */
    public ForwardMessageVo() {
    }

    /**
     * Reads the header in the same order writeToParcel wrote it. Each flag becomes true only when
     * its int equals 1, so any other value reads as false.
     */
    public ForwardMessageVo(Parcel in) {
        this.type = in.readInt();
        this.content = in.readString();
        this.isBida = in.readInt() == 1;
        this.isOutSide = in.readInt() == 1;
        // paths are only read back for outside messages of these types
        if (isOutSide
                && (type == 2
                    || type == 5
                    || type == 35)) {
            this.paths = in.createStringArray();
        }

        // Rebuilds exactly one payload chosen by type, handing the rest of the Parcel to that
        // class's own Parcel constructor. Type 31 instead reads a plain string into multijson.
        switch (type) {
        case 2:
            this.picture = new PictureVo(in);
            break;
        case 3:
            this.audio = new AudioVo(in);
            break;
        case 5:
        case 37:
        case 43:
            this.disk = new DiskVo(in);
            break;
        case 6:
            this.vote = new ImVoteVo(in);
            break;
        case 7:
            this.card = new CardVo(in);
            break;
        case 8:
        case 10:
            this.assistant = new AssistantVo(in);
            break;
        case 12:
            this.smile = new SmileVo(in);
            break;
        case 19:
            this.multiImageTxtVo = new MultiImageTxtVo(in);
            break;
        case 22:
            this.logVo = new LogVo(in);
            break;
        case 24:
            this.stepVo = new StepVo(in);
            break;
        case 26:
            this.positionVo = new PositionVo(in);
            break;
        case 29:
            this.trailVo = new ImTrailVo(in);
            break;
        case 30:
            this.customSmileVo = new CustomSmileVo(in);
            break;
        case 31:
            this.multijson = in.readString();
            break;
        case 35:
            this.vedioVo = new VedioVo(in);
            break;
        case 16:
            this.mailVo = new MailVo(in);
            break;
        case 17:
        case 27:
            this.scheduleVo = new ImScheduleVo(in);
            break;
        case 40:
            this.personalCardVo = new PersonalCardVo(in);
            break;
            case 44:
                this.textVo = new TextVo(in);
                break;
            case 41:
            case 42:
                this.birthCardVo = new BirthCardVo(in);
                break;
            case 45:
            case 46:
                this.diskFileShareVo = new DiskFileShareVo(in);
                break;
        // Other codes read nothing after the header and leave every payload null.
        default:
            break;
        }
    }
}
