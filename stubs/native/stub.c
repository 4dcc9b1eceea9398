/* Stand-in for the video SDK's native libraries (libopenh264, libencoder, libQuCore-ThirdParty, libQuCore):
 * an empty library, so that System.loadLibrary finds each name. The Java stand-ins in stubs/java do the work. */
