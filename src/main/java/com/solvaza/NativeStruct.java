/*
 * Groups enums that each tie a constant to an explicit integer code, which callers read through
 * getValue(). In every enum here the codes start at zero and rise by one in declaration order.
 */
package com.solvaza;

public class NativeStruct {

    /**
     * Codes run from 0 for Super to 5 for ExtraPoor.
     */
    public enum QuQualityValue {
        Super(0),
        High(1),
        Meidan(2),
        Low(3),
        Poor(4),
        ExtraPoor(5);
        /**
         * The constructor always overwrites this 0 initializer, so each constant keeps the code
         * written in its declaration.
         */
        int value = 0;

        QuQualityValue(int value) {
            this.value = value;
        }

        /**
         * Returns the stored code; for example, Low.getValue() yields 3.
         */
        public int getValue() {
            return value;
        }
    }

    public enum QuAudioCodecIdValue {
        SoftAAC(0),
        HardwareAAC(1),
        PCM(2);
        int value = 0;

        QuAudioCodecIdValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum QuVideoCodecIdValue {
        SoftH264Codec(0),
        HardwareH264Codec(1),
        AlivcH264Codec(2);
        int value = 0;

        QuVideoCodecIdValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum QuEncodeStrategy {
        HIGHQ_HIGHE(0),
        HIGHQ_HIGHC(1),
        HIGH_BIT_CONTROL(2);
        int value = 0;

        QuEncodeStrategy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Video keys take codes 0 to 10, and audio keys continue from 11 to 15, so the two groups
     * never share a code.
     */
    public enum QuRecorderKey {

        // 视频编码相关配置
        VideoCodecIdKey(0),
        VideoWidthKey(1),
        VideoHeightKey(2),
        VideoFormatKey(3),
        VideoStrategyKey(4),    //(编码策略)
        VideoQualityKey(5),     //(质量)
        VideoGopSizeKey(6),     //(关键帧间隔)
        VideoBpsKey(7),
        VideoFpsKey(8),
        VideoAlignKey(9),
        VideoRotateKey(10),

        // 音频编码相关配置
        AudioCodecIdKey(11),
        AudioSampleRateKey(12),
        AudioChannelsKey(13),
        AudioFormatKey(14),
        AudioBitRateKey(15);

        int value = 0;

        QuRecorderKey(int value) {
            this.value = value;
        }

        /**
         * For example, AudioBitRateKey.getValue() returns 15.
         */
        public int getValue() {
            return value;
        }
    }
}
