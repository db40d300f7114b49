/*
 * The horse armour display cap on the client, and the cases that keep the value. It sits outside
 * the mixin package, whose classes Mixin forbids loading directly.
 */
package committee.nova.mods.avaritia.init;

import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.*;

class ClientHorseArmorValueMixinTest {
    /**
     * The cap applies to a modifier with this id; the random-id case shows the value is kept for
     * any other id.
     */
    static final UUID ID = UUID.fromString("556E1665-8B10-40C8-8F9D-CF9B1667F295");
    static final int MAX = Integer.MAX_VALUE;

    @BeforeAll static void start() { StandInHost.start(); }

    /**
     * When client is true, the entity is made in a ClientLevel over a fresh server level;
     * otherwise it is made in the server level itself. Attributes.f_22284_ gets one permanent
     * ADDITION modifier of amount under id, and getArmorValue() is returned.
     */
    static int armor(boolean client, EntityType<? extends LivingEntity> type, UUID id, double amount) {
        var level = StandInHost.newServer().m_129783_();
        var e = type.m_20615_(client ? new ClientLevel(level) : level);
        e.m_21051_(Attributes.f_22284_).addPermanentModifier(new AttributeModifier(id, "", amount, AttributeModifier.Operation.ADDITION));
        return e.getArmorValue();
    }

    @Test void clientHorseShows30() {
        // A client horse with this id and amount Integer.MAX_VALUE shows 30.
        assertEquals(30, armor(true, HORSE, ID, MAX));
    }

    /**
     * Each case changes one input from the capped one: a server level, an amount of 45, a random
     * id, or a zombie. Every one of them gets its raw value back.
     */
    @Test void otherCasesKeepValue() {
        assertEquals(MAX, armor(false, HORSE, ID, MAX));
        assertEquals(45, armor(true, HORSE, ID, 45));
        assertEquals(MAX, armor(true, HORSE, UUID.randomUUID(), MAX));
        assertEquals(MAX, armor(true, ZOMBIE, ID, MAX));
    }
}
