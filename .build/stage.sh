#!/usr/bin/env bash
# Links the app folders (or single files) named after <staged dir> into <staged dir>/com/galvotor, a
# source root that holds only the parts brought into the build so far.
set -euo pipefail
staged=$1; shift
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$staged"; mkdir -p "$staged/com/galvotor"
for part in "$@"; do
  mkdir -p "$(dirname "$staged/com/galvotor/$part")"
  ln -s "$base/src/main/java/com/galvotor/$part" "$staged/com/galvotor/$part"
done
