"""Writes the game's data (pack files, sprite PNGs) to src/main/resources.

    python3 tools/gen/gen.py            (from the repository root; standard library only)

Placeholders: every sprite is one PNG of solid boxes (one box = one module = one frame),
labelled where the game shows it as a button or a word. Strings are short English labels
made from the TEXT constant names. The levels' own data goes in through LEVEL_ENTRIES.
"""
import colorsys
import math
import os
import re
import struct
import sys
import wave

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from spritegen import box, box_sprite, lzma_wrap, pack, strings  # noqa: E402
import levels  # noqa: E402  (the 8 levels, their sprites and tilesets)

ROOT = os.path.normpath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))
SRC = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'dorverel', 'app')
OUT = os.path.join(ROOT, 'src', 'main', 'resources')

# CST_NEW_PACK_EXT_MAP: file names of packs 0..7
EXT = ['4254.dat', '6713.5556', '9893.bin', '111.au', '6121.mp3', '7257.uk', '7637.lvl', '315.z']

GENERIC_FRAMES = 70     # warrant.java has 68 frames, menu.java 50, button_virtual.java 24
GENERIC_ANIMS = 250     # ANIM.java: HUNTER goes up to 240


def hue(i, n=39, s=0.55, v=0.85):
    r, g, b = colorsys.hsv_to_rgb((i % n) / float(n), s, v)
    return (int(r * 255) << 16) | (int(g * 255) << 8) | int(b * 255)


def generic_sprite(sid):
    """GENERIC_FRAMES boxes 48x64 standing on the anchor (feet), labelled with the frame
    number; animation a shows frame a % GENERIC_FRAMES for 1 tick."""
    frames = [box(48, 64, -24, -64, hue(sid + 7 * (f % 3)), str(f)) for f in range(GENERIC_FRAMES)]
    anims = [[(a % GENERIC_FRAMES, 1, 0, 0)] for a in range(GENERIC_ANIMS)]
    return frames, anims


def java_constants(path, pattern):
    txt = open(path, encoding='utf-8').read()
    return [(m.group(1), int(m.group(2))) for m in re.finditer(pattern, txt)]


def words(name):
    return name.replace('_', ' ').strip()


def menu_sprite():
    """Sprite 31 (menu.java names its frames): item backgrounds, labelled buttons (_N grey,
    _S orange), the confirm/second-screen panels."""
    names = dict((v, n) for n, v in java_constants(os.path.join(SRC, 'menu.java'),
                                                    r'int\s+FRAME_(\w+)\s*=\s*(\d+)\s*;'))
    frames = []
    for f in range(50):
        n = names.get(f, 'F%d' % f)
        sel = n.endswith('_S')
        rgb = 0xF0A030 if sel else 0x5070A0
        label = re.sub(r'(_N|_S)$', '', n).replace('BUTTON_', '').replace('ITEM_', '')
        if f <= 3:                          # soft keys, painted at (1, 390) and (700, 390)
            frames.append(box(98, 80, 0, 0, rgb, words(label)))
        elif f in (12, 13):                 # main menu item background, 140x60
            frames.append(box(140, 60, 0, 0, rgb, None))
        elif f in (25, 26):                 # list item background
            frames.append(box(200, 50, 0, 0, rgb, None))
        elif f == 4:                        # confirm panel, painted at (0, 100)
            frames.append(box(800, 200, 0, 0, 0x303848, None))
        elif f == 5:                        # second-screen panel, painted at (210, 50)
            frames.append(box(380, 380, 0, 0, 0x303848, None))
        elif 14 <= f <= 23:                 # main menu words inside the 140x60 background
            frames.append(box(120, 40, 10, 10, rgb, words(label)))
        elif f == 24:                       # in-game menu background
            frames.append(box(800, 480, 0, 0, 0x283040, None))
        elif f in (41, 42):                 # sound on / off icon in a 110x100 touch box
            frames.append(box(100, 90, 5, 5, 0x50A050 if f == 41 else 0x905050, words(label)))
        elif f == 40:
            frames.append(box(800, 40, 0, 0, 0x202020, None))
        else:                               # other words inside a list item
            frames.append(box(180, 34, 10, 8, rgb, words(label)))
    return frames, None


def loading_sprite():
    """Sprite 33: 0 'LOADING' over the bar, 1 bar back, 2 bar fill, 3 bar knob, 4 full-screen
    background, 5 level-loading background, 6.. mission pictures."""
    frames = [box(200, 32, -100, -60, 0x303030, 'LOADING'),
              box(494, 24, 50, 0, 0x404040, None),
              box(494, 24, 50, 0, 0x40C040, None),
              box(12, 30, -6, -3, 0xE0E0E0, None),
              box(800, 480, 0, 0, 0x182028, None),
              box(800, 480, 0, 0, 0x201818, None)]
    for i in range(12):
        frames.append(box(200, 150, 0, 0, hue(i, 12), 'MISSION %d' % i))
    frames += [box(48, 64, -24, -64, 0x808080, str(f)) for f in range(len(frames), GENERIC_FRAMES)]
    return frames, None


def result_sprite(sid):
    """Sprite 22: generic, and animation 6 = the blinking 'PRESS 5' the game paints at (0,100)."""
    frames, anims = generic_sprite(sid)
    frames[60] = box(240, 36, 280, 300, 0xF0F0A0, 'PRESS 5')
    frames[61] = None
    anims[6] = [(60, 6, 0, 0), (61, 4, 0, 0)]
    return frames, anims


def sprites():
    """{(pack 0|1, index): (frames, anims)} for the sprite entries that are not levels.py's
    (levels.SPRITES); the tilesets are all levels.py's."""
    s = {}
    for i in range(2):
        s[(0, i)] = generic_sprite(i)
    s[(0, 2)] = ([box(800, 480, 0, 0, 0x203040, None)], None)                      # splash
    s[(0, 3)] = ([box(800, 480, 0, 0, 0x102060, 'LOGO')], [[(0, 1, 0, 0)] * 20])    # logo
    for i in range(39):
        if i not in levels.SPRITES:
            s[(1, i)] = generic_sprite(i)
    s[(1, 22)] = result_sprite(22)
    s[(1, 31)] = menu_sprite()
    s[(1, 33)] = loading_sprite()
    return s


def text_tables():
    """TEXT 0 (menu) .. 8 (levels): each id's label from its constant name; ids the file does
    not name get 'Text <id>'."""
    groups = {}
    for name, v in java_constants(os.path.join(SRC, 'TEXT.java'),
                                  r'int\s+(STR_\w+)\s*=\s*(\d+)\s*;'):
        label = re.sub(r'^STR_(MENU|LEVEL\d+)_', '', name).replace('_', ' ').capitalize()
        groups.setdefault(v >> 9, {})[v & 511] = label
    tables = []
    for g in range(9):
        ids = groups.get(g, {})
        n = max(ids) + 1 if ids else 0
        tables.append(strings([ids.get(i, 'Text %d' % ((g << 9) + i)) for i in range(n)]))
    return tables


def cos_table():
    return b''.join(struct.pack('<i', int(round(math.cos(2 * math.pi * i / 256) * 256)))
                    for i in range(256))


def sounds(out):
    """The file of every id ISoundList.SOUND_CFG names: 8 kHz 8-bit tones, music (0-6) 1.5 s,
    effects 0.15 s, each id its own pitch."""
    src = open(os.path.join(SRC, 'ISoundList.java'), encoding='utf-8').read()
    cfg = re.search(r'SOUND_CFG\s*=\s*\{(.*?)\}', src, re.S).group(1)
    for i, name in enumerate(re.findall(r'"[^"]*"|null', cfg)):
        if name == 'null':
            continue
        secs = 1.5 if i <= 6 else 0.15
        freq = 220.0 * 2 ** (i / 12.0)
        n = int(8000 * secs)
        data = bytes(int(128 + 40 * math.sin(2 * math.pi * freq * t / 8000.0)) for t in range(n))
        w = wave.open(os.path.join(out, name.strip('"')), 'wb')
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(8000)
        w.writeframes(data)
        w.close()


# Level data by (file index, entry): the level packs, the level sprites (4254.dat:4-42 of
# levels.SPRITES), 4254.dat:43, the tilesets (315.z:12-23) and 315.z:0-2.
LEVEL_ENTRIES = levels.entries()


def build(out=OUT):
    os.makedirs(out, exist_ok=True)
    recs = {}
    img_names = {0: levels.image_names('s_imgSplashAndLogo'), 1: levels.image_names('s_imgNormal')}
    for key, (frames, anims) in sorted(sprites().items()):
        rec, sheet = box_sprite(frames, anims)
        recs[key] = rec
        with open(os.path.join(out, img_names[key[0]][key[1]] + '.png'), 'wb') as f:
            f.write(sheet)
    levels.write_pngs(out)
    files = {0: [recs[(0, i)] for i in range(4)] + [recs.get((1, i), b'') for i in range(39)],
             7: [b'', b'', b''] + text_tables() + [b''] * 12 + [cos_table(), b'']}
    for (fi, e), data in LEVEL_ENTRIES.items():
        files.setdefault(fi, [])
        while len(files[fi]) <= e:
            files[fi].append(b'')
        files[fi][e] = data
    sounds(out)
    for fi, entries in sorted(files.items()):
        with open(os.path.join(out, EXT[fi]), 'wb') as f:
            f.write(lzma_wrap(pack(entries)))


if __name__ == '__main__':
    build(sys.argv[1] if len(sys.argv) > 1 else OUT)
