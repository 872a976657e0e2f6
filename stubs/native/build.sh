#!/bin/sh
# Builds the JNI stand-ins libcryptoGM.so and libInfosecSM.so (cryptoGM.c, InfosecSM.c: see their
# tops) into OUT with the machine's gcc, against OpenSSL's libcrypto (Debian: libssl-dev).
# usage: build.sh OUT [JAVA_HOME]   (JAVA_HOME defaults to the one of the javac on the path)
set -e
out=$1
jdk=${2:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
src=$(dirname "$0")
mkdir -p "$out"
for lib in cryptoGM InfosecSM; do
  gcc -shared -fPIC -O2 -Wall -Wl,-z,defs -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$out/lib$lib.so" "$src/$lib.c" -lcrypto
done
