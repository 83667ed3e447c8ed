#!/usr/bin/env python3
"""Writes the app's placeholder art: one small solid-colour PNG a drawable, into src/main/res/drawable.

Run from the project's root: python3 tools/placeholders.py. Each image is one solid shape, a square
or a disc, in a colour that tells it apart from the others; this script is not part of the app.
"""
import os
import struct
import zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res', 'drawable')

# Seven tile colours a theme palette, each palette in its own family of colours.
PALETTES = {
    'colour': ['#e53935', '#fb8c00', '#fdd835', '#43a047', '#1e88e5', '#8e24aa', '#00acc1'],
    'gray': ['#212121', '#424242', '#616161', '#757575', '#9e9e9e', '#bdbdbd', '#e0e0e0'],
    'sepia': ['#3e2723', '#5d4037', '#795548', '#8d6e63', '#a1887f', '#bcaaa4', '#d7ccc8'],
    'blue': ['#0d47a1', '#1565c0', '#1976d2', '#1e88e5', '#42a5f5', '#64b5f6', '#90caf9'],
    'red': ['#b71c1c', '#c62828', '#d32f2f', '#e53935', '#ef5350', '#e57373', '#ef9a9a'],
    'green': ['#1b5e20', '#2e7d32', '#388e3c', '#43a047', '#66bb6a', '#81c784', '#a5d6a7'],
}

SINGLES = {
    # name: (colour with optional alpha, size, shape)
    'ic_launcher': ('#ff7043', 48, 'square'),  # shows on the splash's #1e88e5 background
    'lock_on': ('#d32f2f', 24, 'square'),
    'lock_off': ('#43a047', 24, 'square'),
    'lock_alpha': ('#9e9e9e40', 24, 'square'),
    'bolita_posicion': ('#bdbdbd', 12, 'disc'),
    'bolita_posicion_act': ('#1565c0', 12, 'disc'),
    'icon_check': ('#43a047', 24, 'disc'),
    'icon_un_check': ('#e0e0e0', 24, 'disc'),
    'menu_setting': ('#607d8b', 32, 'square'),
    'menu_clear_page': ('#ff9800', 32, 'square'),
    'menu_erase_page': ('#f44336', 32, 'square'),
    'menu_del_page': ('#e91e63', 32, 'square'),
    'menu_help': ('#2196f3', 32, 'square'),
    'menu_buy': ('#ffc107', 32, 'square'),
    'menu_about_us': ('#9c27b0', 32, 'square'),
    'menu_exit': ('#795548', 32, 'square'),
    'menu_lock_on': ('#d32f2f', 32, 'disc'),
    'menu_lock_off': ('#43a047', 32, 'disc'),
    'menu_cancel': ('#9e9e9e', 32, 'square'),
    'menu_add_app': ('#00bcd4', 32, 'square'),
}

# The page-number images of the page toast, num01 to num11, each its own colour.
NUMBERS = ['#e53935', '#fb8c00', '#fdd835', '#7cb342', '#43a047', '#00acc1',
           '#1e88e5', '#3949ab', '#8e24aa', '#d81b60', '#6d4c41']


def rgba(colour):
    colour = colour.lstrip('#')
    alpha = int(colour[6:8], 16) if len(colour) == 8 else 255
    return bytes((int(colour[0:2], 16), int(colour[2:4], 16), int(colour[4:6], 16), alpha))


def png(path, colour, size, shape):
    fill, clear = rgba(colour), bytes(4)
    centre, radius = (size - 1) / 2, size / 2
    rows = b''
    for y in range(size):
        row = b'\0'
        for x in range(size):
            inside = shape == 'square' or (x - centre) ** 2 + (y - centre) ** 2 <= radius ** 2
            row += fill if inside else clear
        rows += row

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))

    header = struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', header) + chunk(b'IDAT', zlib.compress(rows))
                + chunk(b'IEND', b''))


def main():
    os.makedirs(OUT, exist_ok=True)
    images = dict(SINGLES)
    for palette, colours in PALETTES.items():
        for i, colour in enumerate(colours, 1):
            images['%s_fondo_%d' % (palette, i)] = (colour, 16, 'square')
    for i, colour in enumerate(NUMBERS, 1):
        images['num%02d' % i] = (colour, 64, 'disc')
    for name, (colour, size, shape) in images.items():
        png(os.path.join(OUT, name + '.png'), colour, size, shape)


if __name__ == '__main__':
    main()
