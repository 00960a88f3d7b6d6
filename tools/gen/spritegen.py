"""Building blocks of the data generator (Python 3, standard library only).

- sprite_record(): one sprite record as cSprite.Load reads it, little-endian
- png():           a PNG of solid rectangles, each with an optional word in a 5x7 pixel font
- box_sprite():    a placeholder sprite: one module and one frame per box, one PNG, animations
- pack(), lzma_wrap(), strings(): the game's pack files, LZMA wrapper and string tables
"""
import lzma
import struct
import zlib

# ---------------------------------------------------------------- cSprite record
def sprite_record(modules, frames, anims, palettes):
    """modules: [(x, y, w, h)]; frames: [([(module, dx, dy, flags)], body, attack)] with
    body/attack = (x, y, w, h) or None; anims: [[(frame, time, ox, oy)]] (each >= 1 entry);
    palettes: [ARGB] (>= 1).
    Bytes: u16 module, frame, anim counts, u8 palette count; per module 4 s16; per frame u8 part
    count, per part u16 module, s16 dx, dy, u8 flags, then body and attack rects (4 s16 each,
    zeros: none); per anim u8 step count, per step u16 frame, u8 time, s16 ox, oy; per palette
    u32 ARGB."""
    assert palettes and all(len(a) >= 1 for a in anims)
    b = bytearray(struct.pack('<HHHB', len(modules), len(frames), len(anims), len(palettes)))
    for m in modules:
        b += struct.pack('<hhhh', *m)
    for parts, body, att in frames:
        b += struct.pack('<B', len(parts))
        for mod, dx, dy, fl in parts:
            b += struct.pack('<HhhB', mod, dx, dy, fl)
        for r in (body, att):
            b += struct.pack('<hhhh', *(r or (0, 0, 0, 0)))
    for a in anims:
        b += struct.pack('<B', len(a))
        for fr, t, ox, oy in a:
            assert t >= 1
            b += struct.pack('<HBhh', fr, t, ox, oy)
    for p in palettes:
        b += struct.pack('<I', p & 0xFFFFFFFF)
    return bytes(b)

# ---------------------------------------------------------------- PNG with words
_GLYPHS = {  # 5x7, one string of 7 rows (5 bits each, MSB left) per character
    'A': '0e 11 11 1f 11 11 11', 'B': '1e 11 11 1e 11 11 1e', 'C': '0e 11 10 10 10 11 0e',
    'D': '1e 11 11 11 11 11 1e', 'E': '1f 10 10 1e 10 10 1f', 'F': '1f 10 10 1e 10 10 10',
    'G': '0e 11 10 17 11 11 0f', 'H': '11 11 11 1f 11 11 11', 'I': '0e 04 04 04 04 04 0e',
    'J': '07 02 02 02 02 12 0c', 'K': '11 12 14 18 14 12 11', 'L': '10 10 10 10 10 10 1f',
    'M': '11 1b 15 15 11 11 11', 'N': '11 11 19 15 13 11 11', 'O': '0e 11 11 11 11 11 0e',
    'P': '1e 11 11 1e 10 10 10', 'Q': '0e 11 11 11 15 12 0d', 'R': '1e 11 11 1e 14 12 11',
    'S': '0f 10 10 0e 01 01 1e', 'T': '1f 04 04 04 04 04 04', 'U': '11 11 11 11 11 11 0e',
    'V': '11 11 11 11 11 0a 04', 'W': '11 11 11 15 15 15 0a', 'X': '11 11 0a 04 0a 11 11',
    'Y': '11 11 0a 04 04 04 04', 'Z': '1f 01 02 04 08 10 1f', '0': '0e 11 13 15 19 11 0e',
    '1': '04 0c 04 04 04 04 0e', '2': '0e 11 01 02 04 08 1f', '3': '1f 02 04 02 01 11 0e',
    '4': '02 06 0a 12 1f 02 02', '5': '1f 10 1e 01 01 11 0e', '6': '06 08 10 1e 11 11 0e',
    '7': '1f 01 02 04 08 08 08', '8': '0e 11 11 0e 11 11 0e', '9': '0e 11 11 0f 01 02 0c',
    ' ': '00 00 00 00 00 00 00', '-': '00 00 00 1f 00 00 00', '.': '00 00 00 00 00 0c 0c',
    '<': '02 04 08 10 08 04 02', '>': '08 04 02 01 02 04 08', '?': '0e 11 01 02 04 00 04',
}

def _word_pixels(word, scale):
    """Yields (x, y) of the set pixels of a word, scaled, left-top at (0, 0)."""
    for i, ch in enumerate(word.upper()):
        rows = [int(r, 16) for r in _GLYPHS.get(ch, _GLYPHS['?']).split()]
        for ry, bits in enumerate(rows):
            for rx in range(5):
                if bits & (0x10 >> rx):
                    for sy in range(scale):
                        for sx in range(scale):
                            yield i * 6 * scale + rx * scale + sx, ry * scale + sy

def word_size(word, scale):
    return (6 * len(word) - 1) * scale, 7 * scale

def png(w, h, boxes):
    """boxes: [(x, y, w, h, rgb, word)]: solid box with a darker 2 px border and the word in
    black or white (whichever reads better), centred; the rest is transparent."""
    px = bytearray(w * h * 4)
    for bx, by, bw, bh, rgb, word in boxes:
        r, g, b = (rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255
        edge = bytes((r * 3 // 5, g * 3 // 5, b * 3 // 5, 255))
        fill = bytes((r, g, b, 255))
        for y in range(by, by + bh):
            for x in range(bx, bx + bw):
                e = min(x - bx, y - by, bx + bw - 1 - x, by + bh - 1 - y) < 2
                px[(y * w + x) * 4:(y * w + x) * 4 + 4] = edge if e else fill
        if word:
            ink = b'\x00\x00\x00\xff' if (r * 299 + g * 587 + b * 114) > 128000 else b'\xff\xff\xff\xff'
            scale = 3
            while scale > 1 and word_size(word, scale)[0] > bw - 6:
                scale -= 1
            ww, wh = word_size(word, scale)
            ox, oy = bx + max(0, (bw - ww) // 2), by + max(0, (bh - wh) // 2)
            for x, y in _word_pixels(word, scale):
                if ox + x < bx + bw and oy + y < by + bh:
                    p = ((oy + y) * w + ox + x) * 4
                    px[p:p + 4] = ink
    raw = b''.join(b'\x00' + bytes(px[y * w * 4:(y + 1) * w * 4]) for y in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xFFFFFFFF)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

# ---------------------------------------------------------------- placeholder sprite
def box(w, h, dx=0, dy=0, rgb=0x808080, word=None, body=None, attack=None):
    """One frame made of one solid box of w x h, drawn at (dx, dy) from the anchor.
    body/attack default: body = the box itself, attack none."""
    return dict(w=w, h=h, dx=dx, dy=dy, rgb=rgb, word=word, body=body, attack=attack)

def box_sprite(frames, anims=None, palettes=(0xFFFFFFFF,), sheet_w=1024):
    """frames: [box(...) or None (an empty frame)]; anims: [[(frame, time, ox, oy)]], default one
    animation per frame. Returns (record bytes, png bytes): module i = frame i's box, packed in
    rows on a sheet."""
    modules, boxes, recs = [], [], []
    x = y = rowh = 0
    for f in frames:
        if f is None:
            recs.append(([], None, None))
            continue
        if x + f['w'] > sheet_w:
            x, y, rowh = 0, y + rowh, 0
        modules.append((x, y, f['w'], f['h']))
        boxes.append((x, y, f['w'], f['h'], f['rgb'], f['word']))
        body = f['body'] or (f['dx'], f['dy'], f['w'], f['h'])
        recs.append(([(len(modules) - 1, f['dx'], f['dy'], 0)], body, f['attack']))
        x += f['w']
        rowh = max(rowh, f['h'])
    if anims is None:
        anims = [[(i, 1, 0, 0)] for i in range(len(frames))]
    sheet = png(max(1, max([m[0] + m[2] for m in modules] or [1])),
                max(1, y + rowh), boxes)
    return sprite_record(modules, recs, anims, list(palettes)), sheet

# ---------------------------------------------------------------- packs, LZMA, strings
def lzma_wrap(raw):
    """[u32 BE length][LZMA-alone stream with the real size in bytes 5..12]."""
    c = lzma.compress(raw, format=lzma.FORMAT_ALONE,
                      filters=[{'id': lzma.FILTER_LZMA1, 'preset': 6, 'dict_size': 1 << 16}])
    c = c[:5] + struct.pack('<Q', len(raw)) + c[13:]
    return struct.pack('>I', len(c)) + c

def pack(entries):
    """u8 count, count x u32 BE absolute end offsets, then the entries back to back."""
    assert len(entries) <= 99
    out = bytearray([len(entries)])
    pos = 1 + 4 * len(entries)
    for e in entries:
        pos += len(e)
        out += struct.pack('>I', pos)
    for e in entries:
        out += e
    return bytes(out)

def strings(lst):
    """u16 count, then per string u16 byte length + UTF-8 (None -> length 0)."""
    b = bytearray(struct.pack('<H', len(lst)))
    for s in lst:
        u = (s or '').encode('utf-8')
        b += struct.pack('<H', len(u)) + u
    return bytes(b)
