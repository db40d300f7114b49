/*
 * How each face of a machine may be used.
 */
package committee.nova.mods.avaritia.core.io;

public final class SideConfiguration {
    private SideConfiguration() {
    }

    /**
     * A face may take items in, give items out, both (mixed), or neither.
     */
    public enum SideMode {
        NONE(false, false), INPUT(true, false), OUTPUT(false, true), MIXED(true, true);

        private final boolean input;
        private final boolean output;

        SideMode(boolean input, boolean output) {
            this.input = input;
            this.output = output;
        }

        public boolean canInput() {
            return input;
        }

        public boolean canOutput() {
            return output;
        }

        public boolean isMixed() {
            return input && output;
        }
    }
}
