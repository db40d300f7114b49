/*
 * Stores a position with yaw and pitch, writes it to and reads it from a CompoundTag, and tests
 * whether a player could stand there. save and load use the same five keys, so a tag written by
 * save loads back into an equal point, while load returns null if any key is missing or of the
 * wrong type. isSafe runs the cheap checks first: finite numbers, coordinate limits, level height
 * and world border. It then checks chunk availability, then collision and support, and reads the
 * individual blocks of the box last.
 */
package committee.nova.mods.avaritia.common.dimension;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public record InfinityRingSpawnPoint(double x, double y, double z, float yaw, float pitch) {
    /**
     * Tiny vertical offset used to probe just below the box; the height check, the support
     * collision test and the block scan all use it to reach the layer under the feet.
     */
    private static final double SUPPORT_CHECK = 1.0E-5D;

    /**
     * Writes coordinates and angles under fixed keys, which load must read back exactly.
     */
    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("X", this.x);
        tag.m_128347_("Y", this.y);
        tag.m_128347_("Z", this.z);
        tag.m_128350_("Yaw", this.yaw);
        tag.m_128350_("Pitch", this.pitch);
        return tag;
    }

    /**
     * Returns null rather than building a point when any of the five keys is absent or not stored
     * with the numeric type save writes.
     */
    @Nullable
    static InfinityRingSpawnPoint load(CompoundTag tag) {
        if (!tag.m_128425_("X", 6)
                || !tag.m_128425_("Y", 6)
                || !tag.m_128425_("Z", 6)
                || !tag.m_128425_("Yaw", 5)
                || !tag.m_128425_("Pitch", 5)) {
            return null;
        }
        return new InfinityRingSpawnPoint(
                tag.m_128459_("X"),
                tag.m_128459_("Y"),
                tag.m_128459_("Z"),
                tag.m_128457_("Yaw"),
                tag.m_128457_("Pitch")
        );
    }

    /**
     * Tests the player's standing box placed at this point; allowChunkGeneration decides whether
     * absent chunks are loaded or make the test fail.
     */
    public boolean isSafe(ServerLevel level, Player player, boolean allowChunkGeneration) {
        // Non-finite values, or horizontal coordinates at or beyond 3.0E7 in either direction, are
        // refused before the level is touched at all.
        if (!Double.isFinite(this.x) || !Double.isFinite(this.y) || !Double.isFinite(this.z)
                || !Float.isFinite(this.yaw) || !Float.isFinite(this.pitch)
                || Math.abs(this.x) >= 3.0E7 || Math.abs(this.z) >= 3.0E7) {
            return false;
        }

        AABB bounds = player.m_6972_(Pose.STANDING).m_20384_(this.x, this.y, this.z);
        WorldBorder border = level.m_6857_();
        // The box, with its bottom lowered by SUPPORT_CHECK, must stay within the level's vertical
        // limits and inside the world border on both horizontal axes.
        if (bounds.f_82289_ - SUPPORT_CHECK < level.m_141937_()
                || bounds.f_82292_ > level.m_151558_()
                || bounds.f_82288_ < border.m_61955_()
                || bounds.f_82291_ > border.m_61957_()
                || bounds.f_82290_ < border.m_61956_()
                || bounds.f_82293_ > border.m_61958_()) {
            return false;
        }

        // The chunk range covers the box plus one block on each side, so blocks just outside the
        // box also fall in the checked chunks.
        int minChunkX = SectionPos.m_123171_(Mth.m_14107_(bounds.f_82288_) - 1);
        int maxChunkX = SectionPos.m_123171_(Mth.m_14107_(bounds.f_82291_) + 1);
        int minChunkZ = SectionPos.m_123171_(Mth.m_14107_(bounds.f_82290_) - 1);
        int maxChunkZ = SectionPos.m_123171_(Mth.m_14107_(bounds.f_82293_) + 1);
        // A range wider than two chunks on either axis is refused rather than loading a larger
        // area.
        if (maxChunkX - minChunkX > 1 || maxChunkZ - minChunkZ > 1) {
            return false;
        }

        // With generation allowed, every chunk in range is requested from the level; otherwise a
        // single chunk that is not already present ends the test with false.
        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                if (allowChunkGeneration) {
                    level.m_6325_(chunkX, chunkZ);
                } else if (!level.m_7726_().m_5563_(chunkX, chunkZ)) {
                    return false;
                }
            }
        }

        // The box must collide with nothing, yet the same box moved down by SUPPORT_CHECK must
        // collide with something, so there is a floor directly underfoot.
        if (level.m_186434_(player, bounds).iterator().hasNext()
                || !level.m_186434_(player, bounds.m_82386_(0.0D, -SUPPORT_CHECK, 0.0D)).iterator().hasNext()) {
            return false;
        }

        // Scans every block the box touches plus the layer just under it; nextDown on the upper
        // corner keeps a box that ends exactly on a block boundary, for example maxY 66.0, from
        // including the block at 66. A block failing either condition refuses the point.
        for (BlockPos pos : BlockPos.m_121940_(
                BlockPos.m_274561_(bounds.f_82288_, bounds.f_82289_ - SUPPORT_CHECK, bounds.f_82290_),
                BlockPos.m_274561_(Math.nextDown(bounds.f_82291_), Math.nextDown(bounds.f_82292_), Math.nextDown(bounds.f_82293_)))) {
            BlockState state = level.m_8055_(pos);
            if (!state.m_60819_().m_76178_() || isHazard(state)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A fixed list made of one block tag, the campfire test and six specific blocks; any match
     * counts as a hazard.
     */
    private static boolean isHazard(BlockState state) {
        return state.m_204336_(BlockTags.f_13076_)
                || CampfireBlock.m_51319_(state)
                || state.m_60713_(Blocks.f_50450_)
                || state.m_60713_(Blocks.f_50128_)
                || state.m_60713_(Blocks.f_152499_)
                || state.m_60713_(Blocks.f_50685_)
                || state.m_60713_(Blocks.f_50070_)
                || state.m_60713_(Blocks.f_152588_);
    }
}
