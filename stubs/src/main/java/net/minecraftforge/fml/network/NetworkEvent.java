// Stand-in for Forge's network events (not Forge): a received message's context runs its work on the
// client thread.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class ClientCustomPayloadEvent extends NetworkEvent {
    }

    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.completedFuture(null).thenRun(work);
        }

        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
