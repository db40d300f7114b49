/*
 * Stand-in for the host's Mixin launch glue (Forge's mod launcher, which boots Mixin and passes
 * every loaded class through Mixin's transformer). In a plain JVM, boot() does the same with the
 * real Mixin library: self-attaches a Java agent (Byte Buddy), boots Mixin with this class as its
 * service (class and bytecode provider, global property store), adds the *.mixins.json configs at
 * the root of each mod on the class path (the ones a mod jar's manifest lists),
 * selects side CLIENT and phase DEFAULT, and hooks a ClassFileTransformer that runs each loaded
 * class through Mixin. Call boot() before any mixin target class is loaded.
 */
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class StandInMixinService extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {

    private static IMixinTransformerFactory factory; // handed over by Mixin in offer()
    private static IConsumer<Phase> phaseSwitch;     // handed over by Mixin in wire()
    private static final Map<IPropertyKey, Object> PROPERTIES = Collections.synchronizedMap(new HashMap<>());
    private static boolean booted;

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        var instrumentation = ByteBuddyAgent.install();
        MixinBootstrap.init();
        for (var root : modRoots()) Mixins.addConfigurations(root.toFile().list((dir, name) -> name.endsWith(".mixins.json")));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        phaseSwitch.accept(Phase.DEFAULT); // configs apply from phase DEFAULT on
        var transformer = factory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefining,
                                    ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefining != null) return null;
                try {
                    var dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    t.printStackTrace(); // the JVM would swallow it and load the class unchanged
                    return null;
                }
            }
        });
    }

    /** The class path folders holding a META-INF/mods.toml. */
    static List<Path> modRoots() {
        try {
            var roots = new ArrayList<Path>();
            for (var url : Collections.list(loader().getResources("META-INF/mods.toml")))
                if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()).getParent().getParent());
            return roots;
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ClassLoader loader() { return StandInMixinService.class.getClassLoader(); }

    // IMixinService
    @Override public String getName() { return "StandIn"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return loader().getResourceAsStream(name); }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) factory = f;
        super.offer(internal);
    }

    @Override
    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
        phaseSwitch = phaseConsumer;
        super.wire(phase, phaseConsumer);
    }

    // IClassProvider
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader()); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    // IClassBytecodeProvider: the raw class file from the class path
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, ClassReader.EXPAND_FRAMES); }

    @Override
    public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
        try (var in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            var node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, flags);
            return node;
        }
    }

    // IGlobalPropertyService
    private record Key(String name) implements IPropertyKey {}
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
    @Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(getProperty(key), fallback); }
}
