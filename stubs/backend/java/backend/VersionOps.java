// Backend replacement (stand-in, not rebuilt): version.htm, the latest app version.
package backend;

final class VersionOps {

    VersionOps(final Backend b) {
        b.on("/knowledgePush/user/version.htm", "operationType=getVersion", q -> b.state.root.getAsJsonObject("app").deepCopy());
    }
}
