/*
 * Marks an item whose plain drops become ImmortalItemEntity, for items of other mods that are not
 * in the immortal-item tag.
 */
package committee.nova.mods.avaritia.api.iface.item;

public interface ImmortalDropItem {
}
